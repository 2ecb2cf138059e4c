// Stand-in for kotlin-reflect's callable kind (declaration, fake override, delegation,
// synthesized) that the copied descriptors hand on.
package core;

public enum CallableKind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }
