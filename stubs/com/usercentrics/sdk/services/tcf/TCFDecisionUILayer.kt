// Stand-in for the Usercentrics consent SDK (not served here): the banner layer a TCF decision
// was taken on.
package com.usercentrics.sdk.services.tcf

enum class TCFDecisionUILayer { FIRST_LAYER, SECOND_LAYER }
