// Stand-in for the Node type app/bootstrap/Logger's abstract callbacks take (a diff/tree library's
// minified class); no member is called.
package d2;

public class Node {
}
