// Stand-in for Compose UI's SemanticsModifier under the name semantics/SemanticsPropertiesModifier
// gives it: the type of a modifier that carries semantics (no member is called through it).
package semantics;

public interface PremiumPurchaseBinding {
}
