// Stand-in for the copied library's property reference type that PropertyDelegate.getRef gives.
package property.delegate;

public interface PropertyRef {}
