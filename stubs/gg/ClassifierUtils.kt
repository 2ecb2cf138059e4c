// Stand-in for kotlin-reflect's wrapping of a resolved classifier; the stand-in classifiers need
// no wrapper, so the classifier is its own.
package gg

import cl.Classifier

object ClassifierUtils {
    fun wrap(classifier: Classifier): Classifier = classifier
}
