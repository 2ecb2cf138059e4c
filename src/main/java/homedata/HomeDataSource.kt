package homedata

import datasource.DataSource

/** The home tab's events ("HOMEPAGE_…", as the tab's other events). */
object HomeDataSource : DataSource("HOMEPAGE")
