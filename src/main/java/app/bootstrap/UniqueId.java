/*
 * Identifier made of a non-empty type name, an optional description and a numeric id. create takes
 * ids from one process-wide counter, so the first is 1.
 */
package app.bootstrap;

import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId {

    public static final AtomicLong NEXT_ID = new AtomicLong();

    public final String typeName;

    public final String description;

    public final long id;

    public UniqueId(String typeName, String description, long id) {
        am.ViewFinder.checkNotNull(typeName, "typeName");
        am.ViewFinder.checkArgument(
                !typeName.isEmpty(), "empty type");
        this.typeName = typeName;
        this.description = description;
        this.id = id;
    }

    public static UniqueId create(Class<?> userAgent, java.lang.String description) {
        String sourceKey = userAgent.getSimpleName();
        // Anonymous classes have an empty simple name. Stripping the package prefix from the full
        // name turns com.x.Outer$1 into Outer$1.
        if (sourceKey.isEmpty()) {
            sourceKey = userAgent.getName().substring(
                    userAgent.getPackage().getName().length() + 1
            );
        }

        return new UniqueId(sourceKey, description, NEXT_ID.incrementAndGet());
    }

    @Override
    public final String toString() {
        StringBuilder applicationContext = new StringBuilder();
        // Prints as Foo<3>, with ": (bar)" added when a description is set.
        applicationContext.append(this.typeName).append('<').append(this.id).append('>');
        if (this.description != null) {
            applicationContext.append(": (")
                    .append(this.description).append(')');
        }

        return applicationContext.toString();
    }
}
