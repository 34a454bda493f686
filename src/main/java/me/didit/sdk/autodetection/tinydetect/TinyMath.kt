/*
 * Supplies the numeric helpers a detector runtime uses around a model: a table-based
 * single-precision exponential and a sigmoid, box geometry with intersection-over-union, and the
 * region-of-interest math linking frame pixels to the model's square input. regionOfInterest
 * produces the region that projectionMatrix and sourceSamplingMatrix both read.
 * sourceSamplingMatrix chains roiCorners, perspectiveTransform, solveLinearSystem and invert3x3
 * into a row-major 3x3 matrix that maps output-square coordinates back to frame coordinates.
 * pixelBox sends a box through a Projection and clamps it with toPixel, and toRgba repacks ARGB
 * ints as bytes.
 */
package me.didit.sdk.autodetection.tinydetect

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

private const val EXP2F_N = 32
private const val EXP2F_TABLE_BITS = 5
const val FLOAT_LOWEST = -3.4028235E38f
const val FLOAT_MAX = 3.4028235E38f

// Each entry's bits are stored with its index shifted out of the exponent field;
// the shift is added back here.
private val EXP2F_TABLE: DoubleArray = longArrayOf(
    4607182418800017408L, 4607140297302181236L, 4607100335213349135L, 4607062579818421073L,
    4607027079437701499L, 4606993883449571754L, 4606963042313658936L, 4606934607594512097L,
    4606908631985796885L, 4606885169335019979L, 4606864274668794914L, 4606846004218661165L,
    4606830415447468583L, 4606817567076339586L, 4606807519112221737L, 4606800332876043653L,
    4606796071031487437L, 4606794797614391156L, 4606796578062795143L, 4606801479247646227L,
    4606809569504174299L, 4606820918663955941L, 4606835598087680144L, 4606853680698631517L,
    4606875241016906669L, 4606900355194379847L, 4606929101050434204L, 4606961558108475497L,
    4606997807633245319L, 4607037932668951391L, 4607082018078232794L, 4607130150581978432L,
).let { bits ->
    DoubleArray(EXP2F_N) { index -> Double.fromBits(bits[index] + (index.toLong() shl (52 - EXP2F_TABLE_BITS))) }
}
private val EXP2F_SHIFT = Double.fromBits(4843621399236968448L)
private val EXP2F_INV_LN2_N = Double.fromBits(4609176140021203710L) * EXP2F_N
/**
 * Each coefficient is pre-divided by one power of EXP2F_N per degree (cubic by 32³, quadratic by
 * 32², linear by 32), so expf can evaluate the polynomial on remainder in scaled units instead of
 * remainder / 32.
 */
private val EXP2F_POLY0 = Double.fromBits(4588159735035929492L) / EXP2F_N / EXP2F_N / EXP2F_N
private val EXP2F_POLY1 = Double.fromBits(4597823162434634995L) / EXP2F_N / EXP2F_N
private val EXP2F_POLY2 = Double.fromBits(4604418534314627798L) / EXP2F_N
/**
 * A float's bits shifted right by 20 keep the sign, the exponent and the top three mantissa bits;
 * expf masks off the sign before comparing against these.
 */
private val EXPF_TOP_88 = 88f.toRawBits() ushr 20
private val EXPF_TOP_INFINITY = Float.POSITIVE_INFINITY.toRawBits() ushr 20
private val EXPF_OVERFLOW = Float.fromBits(1118925335)
private val EXPF_UNDERFLOW = Float.fromBits(-1026559564)

/// Single-precision e^x from a 2^(i/32) lookup table and a cubic
/// polynomial for the remainder.
internal fun expf(x: Float): Float {
    // Masking with 0x7ff drops the sign, so the special cases below are checked only when |x| is
    // at least 88.
    val top = (x.toRawBits() ushr 20) and 0x7ff
    if (top >= EXPF_TOP_88) {
        if (x == Float.NEGATIVE_INFINITY) return 0f
        // Only infinities and NaN reach this: x + x gives +infinity for +infinity and NaN for NaN.
        if (top >= EXPF_TOP_INFINITY) return x + x
        // Inputs between 88 and these two bounds still fall through to the table path.
        if (x > EXPF_OVERFLOW) return Float.POSITIVE_INFINITY
        if (x < EXPF_UNDERFLOW) return 0f
    }
    val scaled = EXP2F_INV_LN2_N * x
    val rounded = scaled + EXP2F_SHIFT - EXP2F_SHIFT
    // remainder is what the add-and-subtract of EXP2F_SHIFT removed from scaled, so rounded +
    // remainder equals scaled; the table and power of two cover rounded, and the polynomial covers
    // remainder.
    val remainder = scaled - rounded
    // Wraps negative values into 0..31: for rounded = -5, -5 % 32 is -5, plus 32 gives 27, and
    // index is 27.
    val index = (rounded % EXP2F_N + EXP2F_N) % EXP2F_N
    // For rounded = -5 this is entry 27 times 2^((-5 - 27) / 32) = 2^-1; for rounded = 37 it is
    // entry 5 times 2^1.
    val scale = EXP2F_TABLE[index.toInt()] * powerOfTwo(((rounded - index) / EXP2F_N).toInt())
    val polynomial = (EXP2F_POLY0 * remainder + EXP2F_POLY1) * (remainder * remainder)
    return ((EXP2F_POLY2 * remainder + 1.0 + polynomial) * scale).toFloat()
}

/**
 * Builds 2^exponent by writing exponent + 1023 into the double's exponent field, so 0 gives 1.0;
 * exponents outside -1022..1022 give NaN.
 */
private fun powerOfTwo(exponent: Int): Double {
    if (exponent in -1022 until 1023) {
        return Double.fromBits((exponent + 1023L) shl 52)
    }
    return Double.NaN
}

/**
 * Very negative x makes expf(-x) infinite, giving 0; very positive x makes it 0, giving 1.
 */
internal fun sigmoid(x: Float): Float {
    return 1f / (expf(-x) + 1f)
}

/**
 * On ties, or whenever either argument is NaN, the comparison fails and first is returned; stdMin
 * below behaves the same way.
 */
internal fun stdMax(first: Float, second: Float): Float {
    return if (first < second) second else first
}

internal fun stdMin(first: Float, second: Float): Float {
    return if (second < first) second else first
}

private fun area(left: Float, top: Float, right: Float, bottom: Float): Float {
    return (bottom - top) * (right - left)
}

/**
 * Turns a center and size into left, top, width and height and passes them to build, returning
 * null instead of a box when the size is negative or NaN. Center (10, 20) with size 4 x 6 gives
 * left 8, top 17, width 4, height 6.
 */
internal fun <T> centeredBox(
    centerX: Float,
    centerY: Float,
    width: Float,
    height: Float,
    build: (Float, Float, Float, Float) -> T,
): T? {
    val halfHeight = height / 2f
    val top = centerY - halfHeight
    val halfWidth = width / 2f
    val left = centerX - halfWidth
    // Width and height are recomputed from the edges, so they carry the same rounding as left and
    // top.
    val boxWidth = centerX + halfWidth - left
    val boxHeight = centerY + halfHeight - top
    if (boxWidth < 0f || boxHeight < 0f || boxWidth.isNaN() || boxHeight.isNaN()) {
        return null
    }
    return build(left, top, boxWidth, boxHeight)
}

/**
 * Two 2 x 2 boxes at x = 0 and x = 1 overlap in a 1 x 2 strip: intersection 2, union 4 + 4 - 2 =
 * 6, result 1/3.
 */
internal fun intersectionOverUnion(first: TinyBox, second: TinyBox): Float {
    val firstRight = first.xmin + first.width
    val firstBottom = first.ymin + first.height
    val secondRight = second.xmin + second.width
    val secondBottom = second.ymin + second.height
    // A box with negative size, or a pair that is fully apart, scores 0; boxes that share only an
    // edge pass this test and get a zero intersection.
    if (first.xmin > firstRight || first.ymin > firstBottom ||
        second.xmin > secondRight || second.ymin > secondBottom ||
        secondRight < first.xmin || firstRight < second.xmin ||
        secondBottom < first.ymin || firstBottom < second.ymin
    ) {
        return 0f
    }
    val intersection = area(
        stdMax(first.xmin, second.xmin),
        stdMax(first.ymin, second.ymin),
        stdMin(firstRight, secondRight),
        stdMin(firstBottom, secondBottom),
    )
    val union = area(first.xmin, first.ymin, firstRight, firstBottom) +
            area(second.xmin, second.ymin, secondRight, secondBottom) - intersection
    // A zero or negative union returns 0 rather than dividing.
    return if (union > 0f) intersection / union else 0f
}

internal fun regionOfInterest(
    width: Int,
    height: Int,
    gridSize: Int,
    preserveAspect: Boolean,
): RegionOfInterest {
    var roiWidth = width.toFloat()
    var roiHeight = height.toFloat()
    if (preserveAspect) {
        // For any nonzero gridSize scale is 1, so the branch widens the shorter side to match the
        // longer one: a 640 x 480 frame gives a 640 x 640 region centered at (320, 240).
        val scale = gridSize.toFloat() / gridSize
        if (scale > roiHeight / roiWidth) {
            roiHeight = scale * roiWidth
        } else {
            roiWidth = roiHeight / scale
        }
    }
    return RegionOfInterest(
        centerX = width * 0.5f,
        centerY = height * 0.5f,
        width = roiWidth,
        height = roiHeight,
    )
}

/**
 * Returns four corners as x, y pairs, in order bottom-left, top-left, top-right, bottom-right (y
 * grows downward); the last two mirror the first two through the center.
 */
private fun roiCorners(roi: RegionOfInterest): FloatArray {
    val halfCosine = (cos(0.0) * 0.5).toFloat()
    val halfSine = (sin(0.0) * 0.5).toFloat()
    val widthX = roi.width * halfCosine
    val widthY = roi.width * halfSine
    val heightX = roi.height * halfSine
    val heightY = roi.height * halfCosine
    return floatArrayOf(
        roi.centerX - heightX - widthX,
        roi.centerY + heightY - widthY,
        roi.centerX + heightX - widthX,
        roi.centerY - heightY - widthY,
        roi.centerX * 2f - (roi.centerX - heightX - widthX),
        roi.centerY * 2f - (roi.centerY + heightY - widthY),
        roi.centerX * 2f - (roi.centerX + heightX - widthX),
        roi.centerY * 2f - (roi.centerY - heightY - widthY),
    )
}

internal fun projectionMatrix(
    roi: RegionOfInterest,
    width: Int,
    height: Int,
): Projection {
    // The region is never rotated.
    val cosine = 1f
    val sine = 0f
    val inverseWidth = 1f / width
    val inverseHeight = 1f / height
    // For the 640 x 480 example the origin is (0, -80), which gives ax = 1, cy = 640 / 480 and dy
    // = -80 / 480; ay and cx are 0 because sine is 0.
    val originX = roi.centerX + (roi.height * 0.5f * sine + roi.width * -0.5f * cosine)
    val originY = roi.centerY + (roi.height * -0.5f * cosine - roi.width * 0.5f * sine)
    return Projection(
        ax = roi.width * cosine * inverseWidth,
        ay = -roi.height * sine * inverseWidth,
        bx = originX * inverseWidth,
        cx = roi.width * sine * inverseHeight,
        cy = roi.height * cosine * inverseHeight,
        dy = originY * inverseHeight,
    )
}

internal fun sourceSamplingMatrix(
    roi: RegionOfInterest,
    outputSize: Int,
): DoubleArray {
    val corners = roiCorners(roi)
    // Paired in order with the roiCorners output, so bottom-left maps to (0, outputSize), top-left
    // to (0, 0), top-right to (outputSize, 0) and bottom-right to (outputSize, outputSize).
    val outputCorners = doubleArrayOf(
        0.0,
        outputSize.toDouble(),
        0.0,
        0.0,
        outputSize.toDouble(),
        0.0,
        outputSize.toDouble(),
        outputSize.toDouble(),
    )
    // The solved matrix maps region corners onto the output square; inverting it lets each output
    // pixel find its frame position.
    return invert3x3(perspectiveTransform(corners, outputCorners))
}

internal fun TinyBox.pixelBox(
    projection: Projection,
    width: Int,
    height: Int,
): TinyBoundingBox {
    // Starting from the extreme floats lets the first corner set every bound; a NaN projection is
    // skipped because stdMin and stdMax then keep the old value.
    var minX = Float.MAX_VALUE
    var maxX = -Float.MAX_VALUE
    var minY = Float.MAX_VALUE
    var maxY = -Float.MAX_VALUE
    val left = xmin
    val right = xmin + this.width
    val top = ymin
    val bottom = ymin + this.height
    // Corner order is top-left, top-right, bottom-right, bottom-left.
    for (index in 0 until 4) {
        val x = if (index == 0 || index == 3) left else right
        val y = if (index < 2) top else bottom
        val projectedX = projection.x(x, y)
        val projectedY = projection.y(x, y)
        minX = stdMin(minX, projectedX)
        minY = stdMin(minY, projectedY)
        maxX = stdMax(maxX, projectedX)
        maxY = stdMax(maxY, projectedY)
    }
    return TinyBoundingBox(
        originX = (minX * width).toPixel(width),
        originY = (minY * height).toPixel(height),
        width = ((maxX - minX) * width).toPixel(width),
        height = ((maxY - minY) * height).toPixel(height),
    )
}

/**
 * Each of the four corner pairs gives two rows of the equations u·(g·x + h·y + 1) = a·x + b·y + c
 * and v·(g·x + h·y + 1) = d·x + e·y + f; the eight unknowns are solved for jointly.
 */
private fun perspectiveTransform(destination: FloatArray, source: DoubleArray): DoubleArray {
    val matrix = Array(8) { DoubleArray(8) }
    val values = DoubleArray(8)
    for (index in 0 until 4) {
        val destinationX = destination[2 * index].toDouble()
        val destinationY = destination[2 * index + 1].toDouble()
        val sourceX = source[2 * index]
        val sourceY = source[2 * index + 1]

        matrix[index][0] = destinationX
        matrix[index][1] = destinationY
        matrix[index][2] = 1.0
        matrix[index + 4][3] = destinationX
        matrix[index + 4][4] = destinationY
        matrix[index + 4][5] = 1.0
        // These products are rounded to single precision before they enter the system.
        matrix[index][6] = -(destinationX * sourceX).toFloat().toDouble()
        matrix[index][7] = -(destinationY * sourceX).toFloat().toDouble()
        matrix[index + 4][6] = -(destinationX * sourceY).toFloat().toDouble()
        matrix[index + 4][7] = -(destinationY * sourceY).toFloat().toDouble()
        values[index] = sourceX
        values[index + 4] = sourceY
    }
    // Appending 1.0 yields nine entries, a row-major 3x3 matrix whose bottom-right entry is 1.
    return solveLinearSystem(matrix, values) + 1.0
}

/**
 * Gaussian elimination with partial pivoting that modifies both arguments in place; the returned
 * array is values itself, holding the solution.
 */
private fun solveLinearSystem(matrix: Array<DoubleArray>, values: DoubleArray): DoubleArray {
    val size = values.size
    for (column in 0 until size) {
        var maximumRow = column
        for (row in column + 1 until size) {
            if (abs(matrix[row][column]) > abs(matrix[maximumRow][column])) {
                maximumRow = row
            }
        }
        // A near-zero best pivot means the corners do not define a usable mapping, so solving
        // stops with an exception.
        if (abs(matrix[maximumRow][column]) < 2.220446049250313E-14) {
            error("degenerate region of interest")
        }
        if (maximumRow != column) {
            // Columns left of the pivot are never read again, so the swap can start at column.
            for (index in column until size) {
                val temporary = matrix[column][index]
                matrix[column][index] = matrix[maximumRow][index]
                matrix[maximumRow][index] = temporary
            }
            val temporary = values[maximumRow]
            values[maximumRow] = values[column]
            values[column] = temporary
        }
        // The pivot is negated so that adding factor times the pivot row cancels each lower row's
        // entry in this column.
        val pivot = -1.0 / matrix[column][column]
        for (row in column + 1 until size) {
            val factor = matrix[row][column] * pivot
            for (index in column + 1 until size) {
                matrix[row][index] += factor * matrix[column][index]
            }
            values[row] += factor * values[column]
        }
    }
    // Back substitution reads only entries right of the diagonal, which elimination has finished.
    for (row in size - 1 downTo 0) {
        var total = values[row]
        for (column in row + 1 until size) {
            total -= matrix[row][column] * values[column]
        }
        values[row] = total / matrix[row][row]
    }
    return values
}

/**
 * Inverts a row-major 3x3 matrix through its adjugate divided by the determinant; only an exactly
 * zero determinant throws.
 */
private fun invert3x3(matrix: DoubleArray): DoubleArray {
    fun at(row: Int, column: Int): Double = matrix[row * 3 + column]

    val determinant = (at(1, 1) * at(2, 2) - at(1, 2) * at(2, 1)) * at(0, 0) -
            (at(1, 0) * at(2, 2) - at(1, 2) * at(2, 0)) * at(0, 1) +
            (at(1, 0) * at(2, 1) - at(1, 1) * at(2, 0)) * at(0, 2)
    if (determinant == 0.0) {
        error("singular region of interest transform")
    }
    val scale = 1.0 / determinant
    return doubleArrayOf(
        (at(1, 1) * at(2, 2) - at(1, 2) * at(2, 1)) * scale,
        (at(0, 2) * at(2, 1) - at(0, 1) * at(2, 2)) * scale,
        (at(0, 1) * at(1, 2) - at(0, 2) * at(1, 1)) * scale,
        (at(1, 2) * at(2, 0) - at(1, 0) * at(2, 2)) * scale,
        (at(0, 0) * at(2, 2) - at(0, 2) * at(2, 0)) * scale,
        (at(0, 2) * at(1, 0) - at(0, 0) * at(1, 2)) * scale,
        (at(1, 0) * at(2, 1) - at(1, 1) * at(2, 0)) * scale,
        (at(0, 1) * at(2, 0) - at(0, 0) * at(2, 1)) * scale,
        (at(0, 0) * at(1, 1) - at(0, 1) * at(1, 0)) * scale,
    )
}

private fun Float.toPixel(dimension: Int): Float {
    // Truncates toward zero, so 641.7 becomes 641 and -3.2 becomes -3; NaN and infinities pass
    // through unchanged.
    val pixel = if (isNaN() || isInfinite()) this else if (this > 0f) floor(this) else ceil(this)
    // Clamps to 0..dimension: 641 with dimension 640 gives 640, -3 gives 0, -infinity gives 0, and
    // NaN comes out as NaN. Width and height are clamped separately from the origin.
    val clamped = if (dimension.toFloat() < pixel) dimension.toFloat() else pixel
    return if (clamped <= 0f) 0f else clamped
}

/// Unpacks ARGB ints into RGBA bytes.
internal fun IntArray.toRgba(destination: ByteArray, offset: Int = 0, count: Int = size) {
    // The destination must hold offset + 4 * count bytes; 0x80FF2010 is written as FF, 20, 10, 80.
    for (index in 0 until count) {
        val pixel = this[index]
        val base = index * 4 + offset
        destination[base] = (pixel shr 16).toByte()
        destination[base + 1] = (pixel shr 8).toByte()
        destination[base + 2] = pixel.toByte()
        destination[base + 3] = (pixel ushr 24).toByte()
    }
}
