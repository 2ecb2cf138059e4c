// Stand-in for the zoom engine's matrix holder (minified ef), which the copied
// app/update/callbacks/FieldGetter hands out; nothing is called on it.
package ef

class Holder
