// Stand-in for the typed entry app/lambda/MultiLambda describes (only its type is read).
package yl

interface Entry {
    val type: Any?
}
