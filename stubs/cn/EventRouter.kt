// Stand-in for a type of the app's notification and network Koin modules (app/lambda/MultiLambda)
// of which the tree holds no more than its name.
package cn

class EventRouter
