// Stand-in for kotlin-reflect's KClassImpl.Data under its minified name (app/content/DispatchLambda
// computes its supertypes' Java types): e is the KClassImpl it belongs to, whose m.c is the Java class.
package li

interface q_2 {
    val e: Owner

    /** The KClassImpl; m holds its Java class. */
    interface Owner {
        val m: JavaClassHolder
    }

    interface JavaClassHolder {
        val c: Class<*>
    }
}
