// Stand-in for the tag marker app/lambda/MultiLambda reads before describing an entry.
package yl

object Tags {
    @JvmField val marker = Any()
}
