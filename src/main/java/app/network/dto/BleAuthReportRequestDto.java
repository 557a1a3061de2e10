/*
 * Holds the data of one authentication report request as 38 public final fields. sessionId, phase
 * and result are required, and every other field may be null. Decoding goes through the
 * constructor that takes two presence masks: seen0 covers elements 0 to 31 and seen1 covers
 * elements 32 to 37. That constructor throws MissingFieldException when a required element is
 * absent and nulls each optional field whose bit is clear. Callers build reports with the full
 * constructor or with the short one, whose defaults mask can drop three early optional fields.
 * equals, hashCode and toString cover the same fields in element order.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every field is public final and is set once in a constructor; nothing in the class changes a
 * field afterwards.
 */
public final class BleAuthReportRequestDto {
    public static final BleAuthReportRequestDtoCompanion Companion = new BleAuthReportRequestDtoCompanion();

    // Serializers for the list and map elements; null where the default one applies
    public static final KSerializer[] childSerializers;

    /**
     * Element 0 and required; decoding fails without it, and hashCode dereferences it, so it must
     * not be null.
     */
    public final String sessionId;

    /**
     * Element 2, although it is declared before passwordId (element 1); it is required and must be
     * non-null for hashCode, like sessionId.
     */
    public final String phase;

    /**
     * Element 3, the last required one; together with elements 0 and 2 it forms the required mask
     * 13 (binary 1101).
     */
    public final String result;
    /**
     * Element 1 and the first optional field; from here on, a field is null whenever its element
     * was missing from decoded input.
     */
    public final String passwordId;
    public final String activationCode;
    /**
     * Element 5; Boolean rather than boolean so that absence can be told apart from false.
     */
    public final Boolean confirmBind;
    public final String profileEtag;
    public final Boolean fwDataPresent;
    public final String gattFamily;
    /**
     * Elements 9 and 10; their entries go through the ArrayListSerializer slots set up for these
     * indices in the static block.
     */
    public final List<String> gattFamiliesTried;
    public final List<Integer> commBoardsTried;
    public final String advertisedName;
    public final Integer attempt;
    /**
     * Element 13, listed with an ArrayListSerializer of ints.
     */
    public final List<Integer> candidateBoards;
    /**
     * Element 14, the only Long field.
     */
    public final Long elapsedMs;
    public final Integer round;
    public final Integer currentBoard;
    public final Integer txAttempts;
    /**
     * Element 18; keys and values both go through IntSerializer inside a LinkedHashMapSerializer.
     */
    public final Map<Integer, Integer> txAttemptsByBoard;
    public final Integer notifyChunks;
    public final Integer reassembledFrames;
    public final Integer gen2Frames;
    public final Integer gen3Frames;
    public final Integer invalidHeaderFrames;
    public final Integer decryptFailures;
    public final Integer parsedReplies;
    public final Integer shortReplies;
    public final Integer wrongBoardReplies;
    public final Integer wrongCommandReplies;
    public final Integer setPwdTxAttempts;
    public final Integer setPwdReplies;
    /**
     * Element 31, the highest index tracked in seen0; its presence bit is the sign bit 0x80000000.
     */
    public final Integer setPwdAcceptedReplies;
    /**
     * Element 32, the first one tracked in seen1, where it uses bit 0.
     */
    public final Integer setPwdPendingReplies;
    public final Integer authTxAttempts;
    public final Integer authReplies;
    public final Integer authAcceptedReplies;
    public final Integer authRejectedReplies;
    /**
     * Element 37, the last element; bit 0x20 of seen1 marks it, and it has a string-list
     * serializer.
     */
    public final List<String> traceEvents;

    static {
        // Shared instances reused by every collection slot below.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One slot per element, 38 in all, in element index order. Slots 9 and 37 are string
        // lists, 10 and 13 are int lists, 18 is the int-to-int map, and every other slot stays
        // null. Adding, removing or reordering elements means moving these slots with them, or an
        // element gets paired with the wrong serializer.
        childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null,
                new ArrayListSerializer(stringSerializer), new ArrayListSerializer(intSerializer), null, null, new ArrayListSerializer(intSerializer),
                null, null, null, null, new LinkedHashMapSerializer(intSerializer, intSerializer),
                null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null,
                new ArrayListSerializer(stringSerializer)};
    }

    // Used when deserializing: bits in seen0 and seen1 mark the elements that were present
    public BleAuthReportRequestDto(int seen0, int seen1, String sessionId, String passwordId, String phase,
            String result, String activationCode, Boolean confirmBind, String profileEtag, Boolean fwDataPresent,
            String gattFamily, List<String> gattFamiliesTried, List<Integer> commBoardsTried, String advertisedName,
            Integer attempt, List<Integer> candidateBoards, Long elapsedMs, Integer round, Integer currentBoard,
            Integer txAttempts, Map<Integer, Integer> txAttemptsByBoard, Integer notifyChunks,
            Integer reassembledFrames, Integer gen2Frames, Integer gen3Frames, Integer invalidHeaderFrames,
            Integer decryptFailures, Integer parsedReplies, Integer shortReplies, Integer wrongBoardReplies,
            Integer wrongCommandReplies, Integer setPwdTxAttempts, Integer setPwdReplies,
            Integer setPwdAcceptedReplies, Integer setPwdPendingReplies, Integer authTxAttempts, Integer authReplies,
            Integer authAcceptedReplies, Integer authRejectedReplies, List<String> traceEvents) {
        // sessionId, phase and result are required
        if (13 != (seen0 & 0xd)) {
            // Taken only on failure. seen and goldenMask pair each presence word with the bits it
            // must have set; only word 0 has required bits.
            int[] seen = {seen0, seen1};
            int[] goldenMask = {13, 0};
            // The descriptor supplies element names by index and the serial name for the
            // exception.
            SerialDescriptor serialDescriptor = BleAuthReportRequestDtoSerializer.INSTANCE.getDescriptor();
            ArrayList missingFields = new ArrayList<>();
            // Two words cover up to 64 elements; this class uses 38.
            for (int word = 0; word < 2; word++) {
                // Required bits that are clear. Example: seen0 = 5 (sessionId and phase present)
                // gives 13 & ~5 = 8, so only bit 3 remains.
                int missingBits = goldenMask[word] & ~seen[word];
                if (missingBits != 0) {
                    // Tests the low bit and shifts right 32 times; bit b of word w names element w
                    // * 32 + b, so the example above reports element 3, result.
                    for (int bit = 0; bit < 32; bit++) {
                        if ((missingBits & 1) != 0) {
                            missingFields.add(serialDescriptor.getElementName(word * 32 + bit));
                        }
                        missingBits >>>= 1;
                    }
                }
            }
            // Reports every missing name at once, with the serial name, so no partly filled object
            // is ever built.
            throw new MissingFieldException(missingFields, serialDescriptor.getSerialName());
        }
        // Required values are stored as passed; their presence was checked above.
        this.sessionId = sessionId;
        // Each optional field takes its argument only when its bit is set and is otherwise null,
        // whatever the argument holds. Bit n of seen0 stands for element n; here bit 1 (value 2)
        // is passwordId.
        if ((seen0 & 2) == 0) {
            this.passwordId = null;
        } else {
            this.passwordId = passwordId;
        }
        this.phase = phase;
        this.result = result;
        if ((seen0 & 0x10) == 0) {
            this.activationCode = null;
        } else {
            this.activationCode = activationCode;
        }
        if ((seen0 & 0x20) == 0) {
            this.confirmBind = null;
        } else {
            this.confirmBind = confirmBind;
        }
        if ((seen0 & 0x40) == 0) {
            this.profileEtag = null;
        } else {
            this.profileEtag = profileEtag;
        }
        if ((seen0 & 0x80) == 0) {
            this.fwDataPresent = null;
        } else {
            this.fwDataPresent = fwDataPresent;
        }
        // Bit 8 (0x100) is gattFamily; from bit 9 on, the same test also covers the list and map
        // elements.
        if ((seen0 & 0x100) == 0) {
            this.gattFamily = null;
        } else {
            this.gattFamily = gattFamily;
        }
        if ((seen0 & 0x200) == 0) {
            this.gattFamiliesTried = null;
        } else {
            this.gattFamiliesTried = gattFamiliesTried;
        }
        if ((seen0 & 0x400) == 0) {
            this.commBoardsTried = null;
        } else {
            this.commBoardsTried = commBoardsTried;
        }
        if ((seen0 & 0x800) == 0) {
            this.advertisedName = null;
        } else {
            this.advertisedName = advertisedName;
        }
        if ((seen0 & 0x1000) == 0) {
            this.attempt = null;
        } else {
            this.attempt = attempt;
        }
        if ((seen0 & 0x2000) == 0) {
            this.candidateBoards = null;
        } else {
            this.candidateBoards = candidateBoards;
        }
        if ((seen0 & 0x4000) == 0) {
            this.elapsedMs = null;
        } else {
            this.elapsedMs = elapsedMs;
        }
        if ((0x8000 & seen0) == 0) {
            this.round = null;
        } else {
            this.round = round;
        }
        if ((0x10000 & seen0) == 0) {
            this.currentBoard = null;
        } else {
            this.currentBoard = currentBoard;
        }
        if ((0x20000 & seen0) == 0) {
            this.txAttempts = null;
        } else {
            this.txAttempts = txAttempts;
        }
        if ((0x40000 & seen0) == 0) {
            this.txAttemptsByBoard = null;
        } else {
            this.txAttemptsByBoard = txAttemptsByBoard;
        }
        // From element 19 onward the remaining seen0 bits guard Integer fields, one bit per
        // element in declared order.
        if ((0x80000 & seen0) == 0) {
            this.notifyChunks = null;
        } else {
            this.notifyChunks = notifyChunks;
        }
        if ((0x100000 & seen0) == 0) {
            this.reassembledFrames = null;
        } else {
            this.reassembledFrames = reassembledFrames;
        }
        if ((0x200000 & seen0) == 0) {
            this.gen2Frames = null;
        } else {
            this.gen2Frames = gen2Frames;
        }
        if ((0x400000 & seen0) == 0) {
            this.gen3Frames = null;
        } else {
            this.gen3Frames = gen3Frames;
        }
        if ((0x800000 & seen0) == 0) {
            this.invalidHeaderFrames = null;
        } else {
            this.invalidHeaderFrames = invalidHeaderFrames;
        }
        if ((0x1000000 & seen0) == 0) {
            this.decryptFailures = null;
        } else {
            this.decryptFailures = decryptFailures;
        }
        if ((0x2000000 & seen0) == 0) {
            this.parsedReplies = null;
        } else {
            this.parsedReplies = parsedReplies;
        }
        if ((0x4000000 & seen0) == 0) {
            this.shortReplies = null;
        } else {
            this.shortReplies = shortReplies;
        }
        if ((0x8000000 & seen0) == 0) {
            this.wrongBoardReplies = null;
        } else {
            this.wrongBoardReplies = wrongBoardReplies;
        }
        if ((0x10000000 & seen0) == 0) {
            this.wrongCommandReplies = null;
        } else {
            this.wrongCommandReplies = wrongCommandReplies;
        }
        if ((0x20000000 & seen0) == 0) {
            this.setPwdTxAttempts = null;
        } else {
            this.setPwdTxAttempts = setPwdTxAttempts;
        }
        if ((0x40000000 & seen0) == 0) {
            this.setPwdReplies = null;
        } else {
            this.setPwdReplies = setPwdReplies;
        }
        // The sign bit: the masked value is negative when set, and the == 0 test still tells
        // presence correctly.
        if ((seen0 & 0x80000000) == 0) {
            this.setPwdAcceptedReplies = null;
        } else {
            this.setPwdAcceptedReplies = setPwdAcceptedReplies;
        }
        // Elements 32 and above are read from seen1, counting again from bit 0.
        if ((seen1 & 1) == 0) {
            this.setPwdPendingReplies = null;
        } else {
            this.setPwdPendingReplies = setPwdPendingReplies;
        }
        if ((seen1 & 2) == 0) {
            this.authTxAttempts = null;
        } else {
            this.authTxAttempts = authTxAttempts;
        }
        if ((seen1 & 4) == 0) {
            this.authReplies = null;
        } else {
            this.authReplies = authReplies;
        }
        if ((seen1 & 8) == 0) {
            this.authAcceptedReplies = null;
        } else {
            this.authAcceptedReplies = authAcceptedReplies;
        }
        if ((seen1 & 0x10) == 0) {
            this.authRejectedReplies = null;
        } else {
            this.authRejectedReplies = authRejectedReplies;
        }
        // Bit 5 of seen1 stands for element 37; higher bits are never read.
        if ((seen1 & 0x20) == 0) {
            this.traceEvents = null;
        } else {
            this.traceEvents = traceEvents;
        }
    }

    // Bits in defaults mark the optional arguments that are replaced with null
    public BleAuthReportRequestDto(String sessionId, String passwordId, String phase, String result,
            String activationCode, Boolean confirmBind, int defaults) {
        // Bits 2, 0x10 and 0x20 are the presence bits of passwordId, activationCode and
        // confirmBind; a set bit swaps that argument for null, and all 32 later fields are passed
        // as null. Example: defaults = 0x12 nulls passwordId and activationCode but keeps
        // confirmBind. Other bits are ignored.
        this(sessionId, (defaults & 2) != 0 ? null : passwordId, phase, result,
                (defaults & 0x10) != 0 ? null : activationCode, (defaults & 0x20) != 0 ? null : confirmBind,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }

    /**
     * Stores every argument as given, without the presence checks of the decoding constructor;
     * callers must pass non-null sessionId, phase and result, or hashCode throws
     * NullPointerException.
     */
    public BleAuthReportRequestDto(String sessionId, String passwordId, String phase, String result,
            String activationCode, Boolean confirmBind, String profileEtag, Boolean fwDataPresent, String gattFamily,
            List<String> gattFamiliesTried, List<Integer> commBoardsTried, String advertisedName, Integer attempt,
            List<Integer> candidateBoards, Long elapsedMs, Integer round, Integer currentBoard, Integer txAttempts,
            Map<Integer, Integer> txAttemptsByBoard, Integer notifyChunks, Integer reassembledFrames,
            Integer gen2Frames, Integer gen3Frames, Integer invalidHeaderFrames, Integer decryptFailures,
            Integer parsedReplies, Integer shortReplies, Integer wrongBoardReplies, Integer wrongCommandReplies,
            Integer setPwdTxAttempts, Integer setPwdReplies, Integer setPwdAcceptedReplies,
            Integer setPwdPendingReplies, Integer authTxAttempts, Integer authReplies, Integer authAcceptedReplies,
            Integer authRejectedReplies, List<String> traceEvents) {
        this.sessionId = sessionId;
        this.passwordId = passwordId;
        this.phase = phase;
        this.result = result;
        this.activationCode = activationCode;
        this.confirmBind = confirmBind;
        this.profileEtag = profileEtag;
        this.fwDataPresent = fwDataPresent;
        this.gattFamily = gattFamily;
        this.gattFamiliesTried = gattFamiliesTried;
        this.commBoardsTried = commBoardsTried;
        this.advertisedName = advertisedName;
        this.attempt = attempt;
        this.candidateBoards = candidateBoards;
        this.elapsedMs = elapsedMs;
        this.round = round;
        this.currentBoard = currentBoard;
        this.txAttempts = txAttempts;
        this.txAttemptsByBoard = txAttemptsByBoard;
        this.notifyChunks = notifyChunks;
        this.reassembledFrames = reassembledFrames;
        this.gen2Frames = gen2Frames;
        this.gen3Frames = gen3Frames;
        this.invalidHeaderFrames = invalidHeaderFrames;
        this.decryptFailures = decryptFailures;
        this.parsedReplies = parsedReplies;
        this.shortReplies = shortReplies;
        this.wrongBoardReplies = wrongBoardReplies;
        this.wrongCommandReplies = wrongCommandReplies;
        this.setPwdTxAttempts = setPwdTxAttempts;
        this.setPwdReplies = setPwdReplies;
        this.setPwdAcceptedReplies = setPwdAcceptedReplies;
        this.setPwdPendingReplies = setPwdPendingReplies;
        this.authTxAttempts = authTxAttempts;
        this.authReplies = authReplies;
        this.authAcceptedReplies = authAcceptedReplies;
        this.authRejectedReplies = authRejectedReplies;
        this.traceEvents = traceEvents;
    }

    /**
     * Compares field by field in element order through the null-safe Intrinsics.areEqual; two
     * nulls count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also rejects null, since instanceof is false for it.
        if (!(other instanceof BleAuthReportRequestDto)) {
            return false;
        }
        // Returns false at the first field that differs, so later fields are not looked at.
        if (!Intrinsics.areEqual(this.sessionId, ((BleAuthReportRequestDto) other).sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordId, ((BleAuthReportRequestDto) other).passwordId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phase, ((BleAuthReportRequestDto) other).phase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, ((BleAuthReportRequestDto) other).result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activationCode, ((BleAuthReportRequestDto) other).activationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmBind, ((BleAuthReportRequestDto) other).confirmBind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileEtag, ((BleAuthReportRequestDto) other).profileEtag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fwDataPresent, ((BleAuthReportRequestDto) other).fwDataPresent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gattFamily, ((BleAuthReportRequestDto) other).gattFamily)) {
            return false;
        }
        // Lists compare entry by entry in order, so the same entries in another order make the
        // reports unequal.
        if (!Intrinsics.areEqual(this.gattFamiliesTried, ((BleAuthReportRequestDto) other).gattFamiliesTried)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commBoardsTried, ((BleAuthReportRequestDto) other).commBoardsTried)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.advertisedName, ((BleAuthReportRequestDto) other).advertisedName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attempt, ((BleAuthReportRequestDto) other).attempt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.candidateBoards, ((BleAuthReportRequestDto) other).candidateBoards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.elapsedMs, ((BleAuthReportRequestDto) other).elapsedMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.round, ((BleAuthReportRequestDto) other).round)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentBoard, ((BleAuthReportRequestDto) other).currentBoard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.txAttempts, ((BleAuthReportRequestDto) other).txAttempts)) {
            return false;
        }
        // Map equality ignores entry order but needs the same keys mapped to equal values.
        if (!Intrinsics.areEqual(this.txAttemptsByBoard, ((BleAuthReportRequestDto) other).txAttemptsByBoard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notifyChunks, ((BleAuthReportRequestDto) other).notifyChunks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reassembledFrames, ((BleAuthReportRequestDto) other).reassembledFrames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gen2Frames, ((BleAuthReportRequestDto) other).gen2Frames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gen3Frames, ((BleAuthReportRequestDto) other).gen3Frames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invalidHeaderFrames, ((BleAuthReportRequestDto) other).invalidHeaderFrames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.decryptFailures, ((BleAuthReportRequestDto) other).decryptFailures)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parsedReplies, ((BleAuthReportRequestDto) other).parsedReplies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortReplies, ((BleAuthReportRequestDto) other).shortReplies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wrongBoardReplies, ((BleAuthReportRequestDto) other).wrongBoardReplies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wrongCommandReplies, ((BleAuthReportRequestDto) other).wrongCommandReplies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setPwdTxAttempts, ((BleAuthReportRequestDto) other).setPwdTxAttempts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setPwdReplies, ((BleAuthReportRequestDto) other).setPwdReplies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setPwdAcceptedReplies, ((BleAuthReportRequestDto) other).setPwdAcceptedReplies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setPwdPendingReplies, ((BleAuthReportRequestDto) other).setPwdPendingReplies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authTxAttempts, ((BleAuthReportRequestDto) other).authTxAttempts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authReplies, ((BleAuthReportRequestDto) other).authReplies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authAcceptedReplies, ((BleAuthReportRequestDto) other).authAcceptedReplies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authRejectedReplies, ((BleAuthReportRequestDto) other).authRejectedReplies)) {
            return false;
        }
        // The last field decides: true only when all 38 fields matched.
        if (Intrinsics.areEqual(this.traceEvents, ((BleAuthReportRequestDto) other).traceEvents)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, so equal reports hash
     * equally. A null optional field adds 0, while sessionId, phase and result are dereferenced
     * directly.
     */
    @Override
    public final int hashCode() {
        int hash = sessionId.hashCode() * 31;
        // Folds passwordId, phase and result in one expression; int overflow wraps silently, which
        // only changes the hash value.
        hash = (((hash + (passwordId == null ? 0 : passwordId.hashCode())) * 31 + phase.hashCode()) * 31 + result.hashCode()) * 31;
        hash = (hash + (activationCode == null ? 0 : activationCode.hashCode())) * 31;
        hash = (hash + (confirmBind == null ? 0 : confirmBind.hashCode())) * 31;
        hash = (hash + (profileEtag == null ? 0 : profileEtag.hashCode())) * 31;
        hash = (hash + (fwDataPresent == null ? 0 : fwDataPresent.hashCode())) * 31;
        hash = (hash + (gattFamily == null ? 0 : gattFamily.hashCode())) * 31;
        hash = (hash + (gattFamiliesTried == null ? 0 : gattFamiliesTried.hashCode())) * 31;
        hash = (hash + (commBoardsTried == null ? 0 : commBoardsTried.hashCode())) * 31;
        hash = (hash + (advertisedName == null ? 0 : advertisedName.hashCode())) * 31;
        hash = (hash + (attempt == null ? 0 : attempt.hashCode())) * 31;
        hash = (hash + (candidateBoards == null ? 0 : candidateBoards.hashCode())) * 31;
        hash = (hash + (elapsedMs == null ? 0 : elapsedMs.hashCode())) * 31;
        hash = (hash + (round == null ? 0 : round.hashCode())) * 31;
        hash = (hash + (currentBoard == null ? 0 : currentBoard.hashCode())) * 31;
        hash = (hash + (txAttempts == null ? 0 : txAttempts.hashCode())) * 31;
        hash = (hash + (txAttemptsByBoard == null ? 0 : txAttemptsByBoard.hashCode())) * 31;
        hash = (hash + (notifyChunks == null ? 0 : notifyChunks.hashCode())) * 31;
        hash = (hash + (reassembledFrames == null ? 0 : reassembledFrames.hashCode())) * 31;
        hash = (hash + (gen2Frames == null ? 0 : gen2Frames.hashCode())) * 31;
        hash = (hash + (gen3Frames == null ? 0 : gen3Frames.hashCode())) * 31;
        hash = (hash + (invalidHeaderFrames == null ? 0 : invalidHeaderFrames.hashCode())) * 31;
        hash = (hash + (decryptFailures == null ? 0 : decryptFailures.hashCode())) * 31;
        hash = (hash + (parsedReplies == null ? 0 : parsedReplies.hashCode())) * 31;
        hash = (hash + (shortReplies == null ? 0 : shortReplies.hashCode())) * 31;
        hash = (hash + (wrongBoardReplies == null ? 0 : wrongBoardReplies.hashCode())) * 31;
        hash = (hash + (wrongCommandReplies == null ? 0 : wrongCommandReplies.hashCode())) * 31;
        hash = (hash + (setPwdTxAttempts == null ? 0 : setPwdTxAttempts.hashCode())) * 31;
        hash = (hash + (setPwdReplies == null ? 0 : setPwdReplies.hashCode())) * 31;
        hash = (hash + (setPwdAcceptedReplies == null ? 0 : setPwdAcceptedReplies.hashCode())) * 31;
        hash = (hash + (setPwdPendingReplies == null ? 0 : setPwdPendingReplies.hashCode())) * 31;
        hash = (hash + (authTxAttempts == null ? 0 : authTxAttempts.hashCode())) * 31;
        hash = (hash + (authReplies == null ? 0 : authReplies.hashCode())) * 31;
        hash = (hash + (authAcceptedReplies == null ? 0 : authAcceptedReplies.hashCode())) * 31;
        hash = (hash + (authRejectedReplies == null ? 0 : authRejectedReplies.hashCode())) * 31;
        // The last field is added without a trailing multiply by 31.
        return hash + (traceEvents != null ? traceEvents.hashCode() : 0);
    }

    /**
     * Prints all 38 fields in element order as name=value pairs; null prints as null, and
     * collections use their own toString.
     */
    @Override
    public final String toString() {
        return "BleAuthReportRequestDto(sessionId=" + sessionId + ", passwordId=" + passwordId + ", phase=" + phase
                + ", result=" + result + ", activationCode=" + activationCode + ", confirmBind=" + confirmBind
                + ", profileEtag=" + profileEtag + ", fwDataPresent=" + fwDataPresent + ", gattFamily=" + gattFamily
                + ", gattFamiliesTried=" + gattFamiliesTried + ", commBoardsTried=" + commBoardsTried
                + ", advertisedName=" + advertisedName + ", attempt=" + attempt + ", candidateBoards="
                + candidateBoards + ", elapsedMs=" + elapsedMs + ", round=" + round + ", currentBoard="
                + currentBoard + ", txAttempts=" + txAttempts + ", txAttemptsByBoard=" + txAttemptsByBoard
                + ", notifyChunks=" + notifyChunks + ", reassembledFrames=" + reassembledFrames + ", gen2Frames="
                + gen2Frames + ", gen3Frames=" + gen3Frames + ", invalidHeaderFrames=" + invalidHeaderFrames
                + ", decryptFailures=" + decryptFailures + ", parsedReplies=" + parsedReplies + ", shortReplies="
                + shortReplies + ", wrongBoardReplies=" + wrongBoardReplies + ", wrongCommandReplies="
                + wrongCommandReplies + ", setPwdTxAttempts=" + setPwdTxAttempts + ", setPwdReplies="
                + setPwdReplies + ", setPwdAcceptedReplies=" + setPwdAcceptedReplies + ", setPwdPendingReplies="
                + setPwdPendingReplies + ", authTxAttempts=" + authTxAttempts + ", authReplies=" + authReplies
                + ", authAcceptedReplies=" + authAcceptedReplies + ", authRejectedReplies=" + authRejectedReplies
                + ", traceEvents=" + traceEvents + ")";
    }
}
