package developer

import androidx.lifecycle.ViewModel
import app.core.TemplateRepository

/** The developer screens' view model over the template repository (ViewModelInitializer index 4). */
class DeveloperViewModel(val repo: TemplateRepository) : ViewModel()
