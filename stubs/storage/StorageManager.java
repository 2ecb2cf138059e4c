// Stand-in for kotlin-reflect's storage manager (the lock its lazy values are computed under) as
// the copied descriptors.NonEmptyScope hands it on; nothing here calls members of it.
package storage;

public interface StorageManager {}
