// Stand-in for the developer optimize list's row of a template id found in more than one category
// (reflect/lazy/MultiLambda; no file of the developer screen holds it): the id as text.
package ixvelio.app.valvotec.screen.developer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun TemplateCategoryComposable(templateId: String) {
    Text("TemplateID: $templateId")
}
