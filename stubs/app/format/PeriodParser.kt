// Stand-in for Joda-Time's PeriodParser interface, the parsing element of a period formatter
// (app/factory/LazyFactory, period.PeriodFormatterBuilder).
package app.format

interface PeriodParser
