package me.didit.sdk.features.face.quality

/**
 * One quality network: the stem, its blocks and the linear score layer, with the mean ([mu]) and
 * spread ([sd]) its raw score is standardised by.
 */
class E3Net(
    val mu: Double,
    val sd: Double,
    val c1: E3Layer,
    val blocks: List<E3Block>,
    val scoreLayer: E3Layer,
) : E3Scorer {
    override fun score(planes: E3Planes): Double = E3ModelKt.netScore(this, planes)
}
