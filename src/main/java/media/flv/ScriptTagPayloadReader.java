/*
 * Parses AMF0-encoded script data tags and acts only on an "onMetaData" name followed by an ECMA
 * array. From it, the duration goes to durationUs, and keyframe times and byte positions go to two
 * parallel arrays that FlvExtractor uses for a KeyframeSeekMap. readAmfValue dispatches on the
 * type byte and recurses into objects and arrays. The reader sits on a DummyTrackOutput because it
 * emits no samples.
 */
package media.flv;

import extractor.DummyTrackOutput;

import util.ParsableByteArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScriptTagPayloadReader extends TagPayloadReader {
    /**
     * Stays at this sentinel until a positive duration is parsed; FlvExtractor compares against it
     * to choose the seek map and the timestamp rebasing.
     */
    public long durationUs = -9223372036854775807L;
    public long[] keyframeTimesUs = new long[0];
    public long[] keyframePositions = new long[0];

    public ScriptTagPayloadReader() {
        super(new DummyTrackOutput());
    }

    /**
     * Dispatches on the AMF0 type byte: 0 double, 1 boolean, 2 string, 3 object, 8 ECMA array, 10
     * strict array, 11 date. Any other type returns null, and containers drop null values.
     */
    public static Serializable readAmfValue(int type, ParsableByteArray parsableByteArray) {
        if (type != 0) {
            int index = 0;
            if (type == 1) {
                // Only a value of exactly 1 yields true; 0 or anything else, such as 2, yields
                // false.
                if (parsableByteArray.w() == 1) {
                    index = 1;
                }
                return Boolean.valueOf(index != 0);
            } else if (type == 2) {
                return readAmfString(parsableByteArray);
            } else {
                if (type != 3) {
                    if (type != 8) {
                        if (type == 10) {
                            // A strict array is a count followed by that many typed values. Null
                            // elements are left out, so the list can be shorter than the count.
                            int count = parsableByteArray.z();
                            ArrayList arrayList = new ArrayList(count);
                            while (index < count) {
                                Serializable value = readAmfValue(parsableByteArray.w(), parsableByteArray);
                                if (value != null) {
                                    arrayList.add(value);
                                }
                                index++;
                            }
                            return arrayList;
                        } else if (type != 11) {
                            return null;
                        } else {
                            // A date is a millisecond double, truncated to long here, followed by
                            // two bytes that are skipped.
                            Date date = new Date((long) Double.valueOf(Double.longBitsToDouble(parsableByteArray.p())).doubleValue());
                            parsableByteArray.I(2);
                            return date;
                        }
                    }
                    return readAmfEcmaArray(parsableByteArray);
                }
                // Object: key/value pairs until the object end marker (type 9)
                HashMap hashMap = new HashMap();
                while (true) {
                    // The end marker is an empty key followed by type 9, so the key is read before
                    // the type is checked.
                    String key = readAmfString(parsableByteArray);
                    int valueType = parsableByteArray.w();
                    if (valueType == 9) {
                        return hashMap;
                    }
                    Serializable value = readAmfValue(valueType, parsableByteArray);
                    if (value != null) {
                        hashMap.put(key, value);
                    }
                }
            }
        } else {
            return Double.valueOf(Double.longBitsToDouble(parsableByteArray.p()));
        }
    }

    /**
     * Unlike an object, an ECMA array is count-prefixed, so exactly count key/value pairs are read
     * and no end marker is sought.
     */
    public static HashMap<String, Object> readAmfEcmaArray(ParsableByteArray parsableByteArray) {
        int count = parsableByteArray.z();
        HashMap<String, Object> hashMap = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = readAmfString(parsableByteArray);
            Serializable value = readAmfValue(parsableByteArray.w(), parsableByteArray);
            if (value != null) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    /**
     * A string is a length prefix followed by that many bytes. The String is built from the slice
     * that starts at the offset saved before advancing.
     */
    public static String readAmfString(ParsableByteArray parsableByteArray) {
        int length = parsableByteArray.B();
        int position = parsableByteArray.b;
        parsableByteArray.I(length);
        // This String constructor decodes with the platform default charset.
        return new String(parsableByteArray.a, position, length);
    }

    /**
     * Accepts only the string "onMetaData" followed by a non-empty ECMA array. Every path returns
     * false, so callers learn the outcome only from durationUs and the keyframe arrays.
     */
    public final boolean parseOnMetaData(long timeUs, ParsableByteArray parsableByteArray) {
        if (parsableByteArray.w() != 2) {
            return false;
        }
        if (!"onMetaData".equals(readAmfString(parsableByteArray))) {
            return false;
        }
        if (parsableByteArray.c - parsableByteArray.b == 0) {
            return false;
        }
        if (parsableByteArray.w() != 8) {
            return false;
        }
        HashMap<String, Object> metadata = readAmfEcmaArray(parsableByteArray);
        Object duration = metadata.get("duration");
        if ((duration instanceof Double) && ((Double) duration).doubleValue() > 0.0d) {
            // Duration is in seconds: 12.5 becomes 12,500,000 us.
            this.durationUs = (long) (((Double) duration).doubleValue() * 1000000.0d);
        }
        Object keyframes = metadata.get("keyframes");
        // Without a keyframes object the arrays keep their previous contents (empty at first),
        // while durationUs may already be set.
        if (!(keyframes instanceof Map)) {
            return false;
        }
        Map map = (Map) keyframes;
        Object filePositions = map.get("filepositions");
        Object times = map.get("times");
        if (!(filePositions instanceof List) || !(times instanceof List)) {
            return false;
        }
        List positionList = (List) filePositions;
        List timeList = (List) times;
        // Both arrays are sized from the times list.
        int size = timeList.size();
        this.keyframeTimesUs = new long[size];
        this.keyframePositions = new long[size];
        for (int i = 0; i < size; i++) {
            Object position = positionList.get(i);
            Object time = timeList.get(i);
            if (!(time instanceof Double) || !(position instanceof Double)) {
                // Any non-numeric entry empties both arrays, but a duration already stored is
                // kept.
                this.keyframeTimesUs = new long[0];
                this.keyframePositions = new long[0];
                return false;
            }
            // Times are seconds scaled to microseconds (2.5 gives 2,500,000); positions are byte
            // offsets truncated to long.
            this.keyframeTimesUs[i] = (long) (((Double) time).doubleValue() * 1000000.0d);
            this.keyframePositions[i] = ((Double) position).longValue();
        }
        return false;
    }
}
