package app.valvotec.premium

/** Events of the premium screen, in the order PlanFlowSink handles them by ordinal. */
enum class PremiumUiEvent { ShowLoading, HideLoading, PurchaseProcessing, PurchaseFailed, APIError }
