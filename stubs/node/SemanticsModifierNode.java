// Stand-in for Compose UI's SemanticsModifierNode as the copied semantics/* files use it: a
// modifier node that carries a semantics configuration.
package node;

import semantics.SemanticsConfiguration;

public interface SemanticsModifierNode {
    SemanticsConfiguration getSemanticsConfiguration();
}
