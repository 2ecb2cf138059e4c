/*
 * Shows the template optimize list. An empty list is remembered across recompositions, filled once
 * from the activity's view model, and each entry is drawn as a template info row inside a padded
 * lazy column.
 */
package app.valvotec.developer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.factory.LazyFactory
import ixvelio.app.valvotec.screen.developer.TemplateOptimizeActivity
import ui.state.ContentContainer

@Composable
fun OptimizeScreenContent(activity: TemplateOptimizeActivity) {
    ContentContainer {
        val optimizeList = remember { mutableStateOf(listOf<TemplateOptimize>()) }
        // Keyed on Unit, the effect runs only on first composition, so the list is not reloaded on
        // recomposition; until it finishes the column is empty.
        LaunchedEffect(Unit) {
            optimizeList.value = activity.viewModel.value.loadList()
        }

        LazyColumn(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    bottom = 24.dp
                ),
            content = {
                items(optimizeList.value) { optimize ->
                    LazyFactory.TemplateInfo(optimize.template)
                }
            }
        )
    }
}
