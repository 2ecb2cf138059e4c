// Stand-in for the laid-out item whose measured height (Resource()) app/lambda/MultiLambda reads.
package bg

interface LayoutInfo {
    fun Resource(): Int
}
