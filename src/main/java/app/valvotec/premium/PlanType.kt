package app.valvotec.premium

/** Whether the user holds premium (PRO) or not (STANDARD); PlanStatusMapping indexes STANDARD at 1. */
enum class PlanType { PRO, STANDARD }
