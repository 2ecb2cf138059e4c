// Stand-in for the index holder app/lambda/MultiLambda builds from a list's first value.
package q8

data class Index(val value: Int?)
