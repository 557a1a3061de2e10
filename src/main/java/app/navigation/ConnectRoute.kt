package app.navigation

/** Navigation destination (a route object; IconFactory variants 5-9 hand out its instance). */
object ConnectRoute
