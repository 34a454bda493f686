package me.didit.sdk.autodetection.tinydetect.pose

/**
 * The canonical face mesh from the pose model's trailer: one x, y, z point per landmark and one
 * weight per landmark.
 */
class PoseGeometry(
    val canon: List<DoubleArray>,
    val weights: DoubleArray,
)
