// Stand-in for the event type of paging.PagingEventListener (minified name; the library is not
// identified in the tree). app/valvotec/editor/EditorSupport reads nothing from it.
package paging;

public interface PagingEvent {
}
