// Stand-in for appcompat's SubMenuBuilder under its minified name (app/network2/DataHolder's menu
// callbacks): its parent menu and the item (A) it opens from.
package popup;

public class i0_2 extends o_2 {
    public final o_2 parent;
    public final Item A;

    public static class Item {
        public final int a;

        public Item(int id) {
            this.a = id;
        }
    }

    public i0_2(o_2 parent, int itemId) {
        this.parent = parent;
        this.A = new Item(itemId);
    }

    @Override
    public o_2 k() {
        return parent.k();
    }
}
