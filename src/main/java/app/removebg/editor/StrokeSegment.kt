package app.removebg.editor

/** One drawn piece of a brush stroke: a [LineShape] or a [PointShape]. */
abstract class StrokeSegment
