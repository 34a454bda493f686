// Stands for androidx.compose.foundation.layout.RowScope (one more name; see LayoutScopeWrapper).
package unnamed

interface RowContentScope : BankStepState
