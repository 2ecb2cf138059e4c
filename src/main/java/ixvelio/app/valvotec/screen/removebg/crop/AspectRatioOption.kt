package ixvelio.app.valvotec.screen.removebg.crop

/** A crop preset of the ratio list: [AspectRatioPreset] (Original, Free) or a [FixedRatio]. */
abstract class AspectRatioOption
