package app.launch

/** Where the splash screen goes next. */
enum class AutoScrollContinuation { ONBOARDING, PREMIUM, MAIN }

/** The splash view model under the name the start-up flow uses. */
typealias TextService = splash.SplashViewModel
