package templatedata

import datasource.DataSource

/** The cutout home's events ("TEMPLATE_SELECT_…", as its other events). */
object TemplateCategoryDataSource : DataSource("TEMPLATE_SELECT")
