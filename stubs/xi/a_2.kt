// Stand-in for a minified type of the merged statics in ModuleKey.kt (its field g, null unless set);
// nothing sets or reads it.
package xi

interface a_2
