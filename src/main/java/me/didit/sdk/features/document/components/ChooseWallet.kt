/*
 * Describes one wallet choice by id and name, plus a coming-soon flag.
 */
package me.didit.sdk.features.document.components

internal data class ChooseWallet(val id: String, val name: String, val comingSoon: Boolean)
