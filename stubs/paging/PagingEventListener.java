// Stand-in for a library's event listener under a minified name (app/valvotec/editor/EditorSupport
// ignores every event; the library is not identified in the tree): takes one event.
package paging;

public interface PagingEventListener {
    void onEvent(PagingEvent event);
}
