package requests

import datasource.DataSource

/** The "see all" category screen's events ("TEMPLATE_CATEGORY_…", as the home screens' events). */
object RequestRegistry : DataSource("TEMPLATE_CATEGORY")
