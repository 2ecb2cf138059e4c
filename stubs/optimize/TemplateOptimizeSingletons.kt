// Stand-in for the compiled singletons of the developer optimize list's composable lambdas
// (optimize.TemplateOptimizeSingletons) as reflect/lazy/MultiLambda lists them: the header above
// the repeated template ids, and the header above the templates.
package optimize

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object TemplateOptimizeSingletons {
    val firstHeader: @Composable LazyItemScope.() -> Unit = { Text("Templates in more than one category") }

    val secondHeader: @Composable LazyItemScope.() -> Unit = { Text("Templates") }
}
