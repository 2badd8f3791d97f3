/*
 * Reads a QR code from a binarized image. Without the PURE_BARCODE hint, decode runs the detector
 * to locate and sample the code. With it, decode assumes the image holds only an axis-aligned code
 * and samples it directly between the outermost black pixels. The sampled bit matrix goes to the
 * shared Decoder, and its text, raw bytes, points and any metadata, such as the error-correction
 * level and structured-append data, are packed into a Result.
 */
package qrcode;

import barcode.BitMatrix;
import barcode.DecoderResult;
import barcode.DetectorResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import decoder.Decoder;
import decoder.PointsReceiver;

import detector.Detector;

import java.util.List;
import java.util.Map;

public class QRCodeReader implements Reader {
    /**
     * Shared empty array used as the points of a pure-barcode result, which has no located
     * positions.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One Decoder per reader, reused across decode calls.
     */
    private final Decoder decoder = new Decoder();

    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
        // The top-left and bottom-right black pixels bound the code; a null from either means
        // nothing was found.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float fModuleSize = calculateModuleSize(leftTopBlack, image);
        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];
        // An empty or inverted box is rejected; a box that is not square is made square by using
        // its height as the width.
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        } else if (bottom - top != right - left) {
            // Force the region to be square
            right = left + (bottom - top);
            // The widened box must still fit inside the image.
            if (right >= image.getWidth()) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        // The module counts are the box size divided by the module size. Example: a box 210 pixels
        // wide with 10-pixel modules gives round(210 / 10) = 21, a 21x21 matrix.
        int matrixWidth = Math.round(((float) ((right - left) + 1)) / fModuleSize);
        int matrixHeight = Math.round(((float) ((bottom - top) + 1)) / fModuleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        } else if (matrixHeight != matrixWidth) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            // Sample from the middle of each module
            int nudge = (int) (fModuleSize / 2.0f);
            // Example: with 10-pixel modules the nudge is 5, so sampling starts 5 pixels in from
            // the top-left corner, in the middle of the first module.
            top += nudge;
            left += nudge;
            // rightGoodness is how far the last sample column would land past the right edge. Up
            // to a nudge is corrected by moving left back; anything more means the module size
            // estimate is off.
            int rightGoodness = (left + ((int) (((float) (matrixWidth - 1)) * fModuleSize))) - right;
            if (rightGoodness > 0) {
                if (rightGoodness > nudge) {
                    throw NotFoundException.getNotFoundInstance();
                }
                left -= rightGoodness;
            }
            // Same check and correction for the last sample row against the bottom edge.
            int bottomGoodness = (top + ((int) (((float) (matrixHeight - 1)) * fModuleSize))) - bottom;
            if (bottomGoodness > 0) {
                if (bottomGoodness > nudge) {
                    throw NotFoundException.getNotFoundInstance();
                }
                top -= bottomGoodness;
            }
            // Samples one pixel per module, at that module's scaled offset from the adjusted
            // top-left corner; a black pixel sets the bit.
            BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                int iOffset = ((int) (((float) y) * fModuleSize)) + top;
                for (int x = 0; x < matrixWidth; x++) {
                    if (image.get(((int) (((float) x) * fModuleSize)) + left, iOffset)) {
                        bits.set(x, y);
                    }
                }
            }
            return bits;
        }
    }

    // Walks diagonally from the top-left corner across the finder pattern (7 modules wide)
    private static float calculateModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        int x2 = x;
        // The walk starts on black and counts colour changes along the diagonal; the fifth change
        // ends it after black, white, black, white and black runs, the 1:1:3:1:1 finder pattern.
        boolean inBlack = true;
        int transitions = 0;
        for (; x2 < width && y < height; x2++, y++) {
            if (inBlack != image.get(x2, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
        }
        // Reaching the image edge before the fifth change means no complete pattern was crossed.
        if (x2 == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Example: if the fifth change comes 70 pixels right of the start, the module size is 70 /
        // 7 = 10 pixels.
        return ((float) (x2 - leftTopBlack[0])) / 7.0f;
    }

    @Override
    public void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the hint matters, not its value; null hints also take the detector
        // path.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = this.decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        } else {
            decoderResult = this.decoder.decode(extractPureBits(image.getBlackMatrix()), hints);
            points = NO_POINTS;
        }
        // When the decoder result's other object is a PointsReceiver, it is given the points
        // before the Result is built.
        if (decoderResult.getOther() instanceof PointsReceiver) {
            ((PointsReceiver) decoderResult.getOther()).receivePoints(points);
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        // Each item of metadata is attached only when the decoder supplied it.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.isStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // Passing null hints means this overload always takes the detector path.
        return decode(image, null);
    }
}
