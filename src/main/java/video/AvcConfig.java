package video;

import player.ParserException;

import util.NalUnitUtil;
import util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * An AVC decoder configuration record (ISO/IEC 14496-15), with the picture size and codecs string
 * read from its first sequence parameter set (H.264 7.3.2.1).
 */
public final class AvcConfig {
    /** Sample aspect ratios (H.264 Table E-1) for aspect_ratio_idc 1 to 16, as width, height. */
    private static final int[] ASPECT_RATIOS = {1, 1, 12, 11, 10, 11, 16, 11, 40, 33, 24, 11, 20, 11, 32, 11, 80, 33, 18, 11, 15, 11, 64, 33, 160, 99, 4, 3, 3, 2, 2, 1};

    /** The parameter sets, SPS first, each behind a start code. */
    public final List<byte[]> a;
    /** The size of each NAL unit's length prefix in the samples: 1, 2 or 4. */
    public final int b;
    /** Width. */
    public final int c;
    /** Height. */
    public final int d;
    /** Pixel width to height ratio. */
    public final float e;
    /** Codecs string, as avc1.PPCCLL: profile, constraint flags and level in hex. */
    public final String f;

    private AvcConfig(List<byte[]> parameterSets, int nalLengthSize, int width, int height, float ratio, String codecs) {
        this.a = parameterSets;
        this.b = nalLengthSize;
        this.c = width;
        this.d = height;
        this.e = ratio;
        this.f = codecs;
    }

    /** Parses the record, which fills data up to its limit. */
    public static AvcConfig a(ParsableByteArray data) throws ParserException {
        try {
            // Version, profile, profile compatibility and level; the SPS repeats the last three.
            data.I(4);
            int nalLengthSize = (data.w() & 3) + 1;
            List<byte[]> parameterSets = new ArrayList<>();
            int spsCount = data.w() & 31;
            for (int i = 0; i < spsCount; i++) {
                parameterSets.add(readParameterSet(data));
            }
            int ppsCount = data.w();
            for (int i = 0; i < ppsCount; i++) {
                parameterSets.add(readParameterSet(data));
            }
            if (spsCount == 0) {
                return new AvcConfig(parameterSets, nalLengthSize, -1, -1, 1.0f, null);
            }
            // Skips the start code and the NAL header byte.
            Bits sps = new Bits(parameterSets.get(0), 5);
            int profile = sps.read(8);
            int constraints = sps.read(8);
            int level = sps.read(8);
            sps.ue(); // seq_parameter_set_id
            int chromaFormat = 1;
            boolean separateColourPlanes = false;
            if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44 || profile == 83 || profile == 86
                    || profile == 118 || profile == 128 || profile == 138 || profile == 139 || profile == 134 || profile == 135) {
                chromaFormat = sps.ue();
                if (chromaFormat == 3) {
                    separateColourPlanes = sps.read(1) == 1;
                }
                sps.ue(); // bit_depth_luma_minus8
                sps.ue(); // bit_depth_chroma_minus8
                sps.read(1); // qpprime_y_zero_transform_bypass_flag
                if (sps.read(1) == 1) {
                    for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                        if (sps.read(1) == 1) {
                            skipScalingList(sps, i < 6 ? 16 : 64);
                        }
                    }
                }
            }
            sps.ue(); // log2_max_frame_num_minus4
            int picOrderCountType = sps.ue();
            if (picOrderCountType == 0) {
                sps.ue(); // log2_max_pic_order_cnt_lsb_minus4
            } else if (picOrderCountType == 1) {
                sps.read(1); // delta_pic_order_always_zero_flag
                sps.se(); // offset_for_non_ref_pic
                sps.se(); // offset_for_top_to_bottom_field
                for (int i = sps.ue(); i > 0; i--) {
                    sps.se(); // offset_for_ref_frame
                }
            }
            sps.ue(); // max_num_ref_frames
            sps.read(1); // gaps_in_frame_num_value_allowed_flag
            int width = (sps.ue() + 1) * 16;
            int heightInMapUnits = sps.ue() + 1;
            // A map unit is two macroblock rows high when fields may be coded.
            int frameHeightFactor = 2 - sps.read(1);
            int height = frameHeightFactor * heightInMapUnits * 16;
            if (frameHeightFactor == 2) {
                sps.read(1); // mb_adaptive_frame_field_flag
            }
            sps.read(1); // direct_8x8_inference_flag
            if (sps.read(1) == 1) {
                // Cropping is counted in chroma samples, so one unit is 1 or 2 luma samples.
                int cropUnitX = 1;
                int cropUnitY = frameHeightFactor;
                if (chromaFormat != 0 && !separateColourPlanes) {
                    cropUnitX = chromaFormat == 3 ? 1 : 2;
                    cropUnitY *= chromaFormat == 1 ? 2 : 1;
                }
                width -= (sps.ue() + sps.ue()) * cropUnitX;
                height -= (sps.ue() + sps.ue()) * cropUnitY;
            }
            float ratio = 1.0f;
            // VUI parameters present, then aspect_ratio_info_present_flag
            if (sps.read(1) == 1 && sps.read(1) == 1) {
                int aspectRatioIdc = sps.read(8);
                if (aspectRatioIdc == 255) {
                    int sarWidth = sps.read(16);
                    int sarHeight = sps.read(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        ratio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc >= 1 && aspectRatioIdc <= 16) {
                    ratio = (float) ASPECT_RATIOS[aspectRatioIdc * 2 - 2] / ASPECT_RATIOS[aspectRatioIdc * 2 - 1];
                }
            }
            String codecs = String.format("avc1.%02X%02X%02X", profile, constraints, level);
            return new AvcConfig(parameterSets, nalLengthSize, width, height, ratio, codecs);
        } catch (IndexOutOfBoundsException e) {
            throw new ParserException("Error parsing AVC config", e, true, 1);
        }
    }

    private static byte[] readParameterSet(ParsableByteArray data) {
        int length = data.B();
        byte[] nalUnit = new byte[4 + length];
        System.arraycopy(NalUnitUtil.a, 0, nalUnit, 0, 4);
        data.e(nalUnit, 4, length);
        return nalUnit;
    }

    private static void skipScalingList(Bits sps, int size) {
        int lastScale = 8;
        int nextScale = 8;
        for (int i = 0; i < size; i++) {
            if (nextScale != 0) {
                nextScale = (lastScale + sps.se() + 256) % 256;
            }
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }

    /**
     * Reads a NAL unit's payload bit by bit, most significant first, with its emulation prevention
     * bytes (the 3 in 0, 0, 3) removed.
     */
    private static final class Bits {
        private final byte[] data;
        private int position;

        Bits(byte[] nalUnit, int offset) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int zeros = 0;
            for (int i = offset; i < nalUnit.length; i++) {
                if (zeros >= 2 && nalUnit[i] == 3) {
                    zeros = 0;
                    continue;
                }
                zeros = nalUnit[i] == 0 ? zeros + 1 : 0;
                out.write(nalUnit[i]);
            }
            this.data = out.toByteArray();
        }

        int read(int count) {
            int value = 0;
            for (; count > 0; count--, this.position++) {
                value = value << 1 | (this.data[this.position >> 3] >> (7 - (this.position & 7)) & 1);
            }
            return value;
        }

        /** An unsigned Exp-Golomb code. */
        int ue() {
            int leadingZeros = 0;
            while (read(1) == 0) {
                leadingZeros++;
            }
            return (1 << leadingZeros) - 1 + read(leadingZeros);
        }

        /** A signed Exp-Golomb code: 1, 2, 3, 4 give 1, -1, 2, -2. */
        int se() {
            int code = ue();
            return (code & 1) == 1 ? (code + 1) / 2 : -(code / 2);
        }
    }
}
