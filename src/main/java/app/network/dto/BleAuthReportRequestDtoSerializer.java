/*
 * Converts BleAuthReportRequestDto to and from any kotlinx.serialization format, using one static
 * descriptor of 38 named elements that all the methods address by position. The static block fixes
 * each element's wire name and whether it is optional; only session_id, phase and result are
 * registered as not optional. deserialize takes elements in whatever order the decoder reports
 * them, records which ones arrived in two bit masks, and passes the masks and values to the DTO
 * constructor. serialize writes the three required strings unconditionally and each other element
 * only when it is non-null or the format asks for defaults. childSerializers supplies the
 * per-element serializers in the same index order.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import java.util.Map;

public final class BleAuthReportRequestDtoSerializer implements GeneratedSerializer {
   /**
    * Declared before the static block so it is already assigned when the descriptor is built with
    * it as an argument; placed after the block, it would still be null at that point, because
    * static initialisers run in textual order.
    */
   public static final BleAuthReportRequestDtoSerializer INSTANCE = new BleAuthReportRequestDtoSerializer();
   /**
    * Built once in the static block and shared by every call. Its element order is the index
    * contract that childSerializers, deserialize and serialize must all follow.
    */
   private static final SerialDescriptor descriptor;

   static {
      // The last argument is the element count, and it must equal the number of addElement calls
      // that follow: 38, for indices 0 to 37.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.emotorflash.core.network.BleAuthReportRequestDto", INSTANCE, 38);
      // The second argument is the optional flag. Here it is false, and it is also false for phase
      // and result; every other element is registered as optional. Inserting or reordering an
      // element shifts every later index used by the other methods.
      serialDescriptor.addElement("session_id", false);
      serialDescriptor.addElement("password_id", true);
      serialDescriptor.addElement("phase", false);
      serialDescriptor.addElement("result", false);
      serialDescriptor.addElement("activation_code", true);
      serialDescriptor.addElement("confirm_bind", true);
      serialDescriptor.addElement("profile_etag", true);
      serialDescriptor.addElement("fw_data_present", true);
      serialDescriptor.addElement("gatt_family", true);
      serialDescriptor.addElement("gatt_families_tried", true);
      serialDescriptor.addElement("comm_boards_tried", true);
      serialDescriptor.addElement("advertised_name", true);
      serialDescriptor.addElement("attempt", true);
      serialDescriptor.addElement("candidate_boards", true);
      // elapsed_ms, at index 14, is the only element typed as a Long; every other numeric element
      // is an Int.
      serialDescriptor.addElement("elapsed_ms", true);
      serialDescriptor.addElement("round", true);
      serialDescriptor.addElement("current_board", true);
      serialDescriptor.addElement("tx_attempts", true);
      // tx_attempts_by_board, at index 18, is the only map-typed element.
      serialDescriptor.addElement("tx_attempts_by_board", true);
      serialDescriptor.addElement("notify_chunks", true);
      serialDescriptor.addElement("reassembled_frames", true);
      serialDescriptor.addElement("gen2_frames", true);
      serialDescriptor.addElement("gen3_frames", true);
      serialDescriptor.addElement("invalid_header_frames", true);
      serialDescriptor.addElement("decrypt_failures", true);
      serialDescriptor.addElement("parsed_replies", true);
      serialDescriptor.addElement("short_replies", true);
      serialDescriptor.addElement("wrong_board_replies", true);
      serialDescriptor.addElement("wrong_command_replies", true);
      // The set_pwd counters take indices 29 to 32, so set_pwd_pending_replies is the first
      // element recorded in the second presence mask.
      serialDescriptor.addElement("set_pwd_tx_attempts", true);
      serialDescriptor.addElement("set_pwd_replies", true);
      serialDescriptor.addElement("set_pwd_accepted_replies", true);
      serialDescriptor.addElement("set_pwd_pending_replies", true);
      // The auth counters take indices 33 to 36, which are bits 1 to 4 of the second presence
      // mask.
      serialDescriptor.addElement("auth_tx_attempts", true);
      serialDescriptor.addElement("auth_replies", true);
      serialDescriptor.addElement("auth_accepted_replies", true);
      serialDescriptor.addElement("auth_rejected_replies", true);
      serialDescriptor.addElement("trace_events", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The DTO's own childSerializers array supplies the serializers for the collection elements
      // at indices 9, 10, 13, 18 and 37; all the others are built here from primitive serializers.
      KSerializer[] serializers = BleAuthReportRequestDto.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Every optional element is wrapped with getNullable so that an explicit null can be written
      // and read. The required strings at indices 0, 2 and 3 use the plain StringSerializer.
      KSerializer nullablePasswordId = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableActivationCode = BuiltinSerializersKt.getNullable(stringSerializer);
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      // The Boolean elements are confirm_bind at index 5 and fw_data_present at index 7, and both
      // are nullable.
      KSerializer nullableConfirmBind = BuiltinSerializersKt.getNullable(booleanSerializer);
      KSerializer nullableProfileEtag = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableFwDataPresent = BuiltinSerializersKt.getNullable(booleanSerializer);
      KSerializer nullableGattFamily = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableGattFamiliesTried = BuiltinSerializersKt.getNullable(serializers[9]);
      KSerializer nullableCommBoardsTried = BuiltinSerializersKt.getNullable(serializers[10]);
      KSerializer nullableAdvertisedName = BuiltinSerializersKt.getNullable(stringSerializer);
      // One IntSerializer instance is reused, but getNullable is called separately for each Int
      // position in the array below.
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // Array positions must match descriptor indices. Position 0 is session_id, 12 is attempt, 14
      // is elapsed_ms with the Long serializer, 18 is the map from the DTO array and 37 is
      // trace_events, for 38 entries in all.
      return new KSerializer[]{stringSerializer, nullablePasswordId, stringSerializer, stringSerializer, nullableActivationCode, nullableConfirmBind, nullableProfileEtag, nullableFwDataPresent, nullableGattFamily, nullableGattFamiliesTried, nullableCommBoardsTried, nullableAdvertisedName, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(serializers[13]),
            BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(serializers[18]), BuiltinSerializersKt.getNullable(intSerializer),
            BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer),
            BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer),
            BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(serializers[37])};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Local copy of the static descriptor; every element call below passes it together with that
      // element's index.
      SerialDescriptor descriptor = BleAuthReportRequestDtoSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // Collection elements are decoded through the DTO's shared serializers, at the same indices
      // that childSerializers uses.
      KSerializer[] serializers = BleAuthReportRequestDto.childSerializers;
      // All slots start as null, so an element missing from the input reaches the constructor as
      // null with its mask bit clear.
      String sessionId = null;
      String passwordId = null;
      String phase = null;
      String result = null;
      String activationCode = null;
      Boolean confirmBind = null;
      String profileEtag = null;
      Boolean fwDataPresent = null;
      String gattFamily = null;
      List gattFamiliesTried = null;
      List commBoardsTried = null;
      String advertisedName = null;
      Integer attempt = null;
      List candidateBoards = null;
      Long elapsedMs = null;
      Integer round = null;
      Integer currentBoard = null;
      Integer txAttempts = null;
      Map txAttemptsByBoard = null;
      Integer notifyChunks = null;
      Integer reassembledFrames = null;
      Integer gen2Frames = null;
      Integer gen3Frames = null;
      Integer invalidHeaderFrames = null;
      Integer decryptFailures = null;
      Integer parsedReplies = null;
      Integer shortReplies = null;
      Integer wrongBoardReplies = null;
      Integer wrongCommandReplies = null;
      Integer setPwdTxAttempts = null;
      Integer setPwdReplies = null;
      Integer setPwdAcceptedReplies = null;
      Integer setPwdPendingReplies = null;
      Integer authTxAttempts = null;
      Integer authReplies = null;
      Integer authAcceptedReplies = null;
      Integer authRejectedReplies = null;
      // traceEvents, the last slot, is index 37 and bit 5 of the second mask.
      List traceEvents = null;
      // Bit n marks element n as present: first mask covers elements 0-31, second mask 32-37.
      int presentMask0 = 0;
      int presentMask1 = 0;
      // The loop runs until the decoder reports the end of the structure. Elements may arrive in
      // any order, and only the indices the decoder returns are touched.
      boolean decoding = true;

      while(decoding) {
         // decodeElementIndex yields the descriptor index of the next element, or -1 when no
         // elements remain.
         int index = input.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            // Clearing the flag and continuing ends the loop at its next check, which avoids a
            // break that would only leave the switch.
            decoding = false;
            continue;
         case 0:
            // The required strings use decodeStringElement, which reads a non-null String, unlike
            // the nullable element calls used for the optional fields.
            sessionId = input.decodeStringElement(descriptor, 0);
            // Each bit value is 1 shifted left by the element index: index 0 gives 1, index 4
            // gives 0x10 and index 20 gives 0x100000.
            presentMask0 |= 1;
            continue;
         case 1:
            // The value decoded so far is passed as the library's previous-value argument, so a
            // key that repeats is resolved by the library rather than here.
            passwordId = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, passwordId);
            presentMask0 |= 2;
            continue;
         case 2:
            phase = input.decodeStringElement(descriptor, 2);
            presentMask0 |= 4;
            continue;
         case 3:
            result = input.decodeStringElement(descriptor, 3);
            presentMask0 |= 8;
            continue;
         case 4:
            activationCode = (String)input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, activationCode);
            presentMask0 |= 0x10;
            continue;
         case 5:
            confirmBind = (Boolean)input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, confirmBind);
            presentMask0 |= 0x20;
            continue;
         case 6:
            profileEtag = (String)input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, profileEtag);
            presentMask0 |= 0x40;
            continue;
         case 7:
            fwDataPresent = (Boolean)input.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer.INSTANCE, fwDataPresent);
            presentMask0 |= 0x80;
            continue;
         case 8:
            gattFamily = (String)input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, gattFamily);
            presentMask0 |= 0x100;
            continue;
         case 9:
            // gattFamiliesTried and commBoardsTried, at indices 9 and 10, decode with the DTO's
            // serializers, so their element type is whatever that array defines.
            gattFamiliesTried = (List)input.decodeNullableSerializableElement(descriptor, 9, serializers[9], gattFamiliesTried);
            presentMask0 |= 0x200;
            continue;
         case 10:
            commBoardsTried = (List)input.decodeNullableSerializableElement(descriptor, 10, serializers[10], commBoardsTried);
            presentMask0 |= 0x400;
            continue;
         case 11:
            advertisedName = (String)input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, advertisedName);
            presentMask0 |= 0x800;
            continue;
         case 12:
            attempt = (Integer)input.decodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, attempt);
            presentMask0 |= 0x1000;
            continue;
         case 13:
            candidateBoards = (List)input.decodeNullableSerializableElement(descriptor, 13, serializers[13], candidateBoards);
            presentMask0 |= 0x2000;
            continue;
         case 14:
            // elapsedMs decodes as a nullable Long; every other numeric element decodes as a
            // nullable Integer.
            elapsedMs = (Long)input.decodeNullableSerializableElement(descriptor, 14, LongSerializer.INSTANCE, elapsedMs);
            presentMask0 |= 0x4000;
            continue;
         case 15:
            round = (Integer)input.decodeNullableSerializableElement(descriptor, 15, IntSerializer.INSTANCE, round);
            presentMask0 |= 0x8000;
            continue;
         case 16:
            currentBoard = (Integer)input.decodeNullableSerializableElement(descriptor, 16, IntSerializer.INSTANCE, currentBoard);
            presentMask0 |= 0x10000;
            continue;
         case 17:
            txAttempts = (Integer)input.decodeNullableSerializableElement(descriptor, 17, IntSerializer.INSTANCE, txAttempts);
            presentMask0 |= 0x20000;
            continue;
         case 18:
            // The map at index 18 decodes with the DTO's serializer at the same index, which
            // matches position 18 in childSerializers.
            txAttemptsByBoard = (Map)input.decodeNullableSerializableElement(descriptor, 18, serializers[18], txAttemptsByBoard);
            presentMask0 |= 0x40000;
            continue;
         case 19:
            notifyChunks = (Integer)input.decodeNullableSerializableElement(descriptor, 19, IntSerializer.INSTANCE, notifyChunks);
            presentMask0 |= 0x80000;
            continue;
         case 20:
            reassembledFrames = (Integer)input.decodeNullableSerializableElement(descriptor, 20, IntSerializer.INSTANCE, reassembledFrames);
            presentMask0 |= 0x100000;
            continue;
         case 21:
            gen2Frames = (Integer)input.decodeNullableSerializableElement(descriptor, 21, IntSerializer.INSTANCE, gen2Frames);
            presentMask0 |= 0x200000;
            continue;
         case 22:
            gen3Frames = (Integer)input.decodeNullableSerializableElement(descriptor, 22, IntSerializer.INSTANCE, gen3Frames);
            presentMask0 |= 0x400000;
            continue;
         case 23:
            invalidHeaderFrames = (Integer)input.decodeNullableSerializableElement(descriptor, 23, IntSerializer.INSTANCE, invalidHeaderFrames);
            presentMask0 |= 0x800000;
            continue;
         case 24:
            decryptFailures = (Integer)input.decodeNullableSerializableElement(descriptor, 24, IntSerializer.INSTANCE, decryptFailures);
            presentMask0 |= 0x1000000;
            continue;
         case 25:
            parsedReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 25, IntSerializer.INSTANCE, parsedReplies);
            presentMask0 |= 0x2000000;
            continue;
         case 26:
            shortReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 26, IntSerializer.INSTANCE, shortReplies);
            presentMask0 |= 0x4000000;
            continue;
         case 27:
            wrongBoardReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 27, IntSerializer.INSTANCE, wrongBoardReplies);
            presentMask0 |= 0x8000000;
            continue;
         case 28:
            wrongCommandReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 28, IntSerializer.INSTANCE, wrongCommandReplies);
            presentMask0 |= 0x10000000;
            continue;
         case 29:
            setPwdTxAttempts = (Integer)input.decodeNullableSerializableElement(descriptor, 29, IntSerializer.INSTANCE, setPwdTxAttempts);
            presentMask0 |= 0x20000000;
            continue;
         case 30:
            setPwdReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 30, IntSerializer.INSTANCE, setPwdReplies);
            presentMask0 |= 0x40000000;
            continue;
         case 31:
            setPwdAcceptedReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 31, IntSerializer.INSTANCE, setPwdAcceptedReplies);
            // Index 31 is the sign bit, 1 shifted left by 31, which as an int equals
            // Integer.MIN_VALUE. The first mask is therefore negative whenever
            // set_pwd_accepted_replies was read.
            presentMask0 |= Integer.MIN_VALUE;
            continue;
         case 32:
            setPwdPendingReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 32, IntSerializer.INSTANCE, setPwdPendingReplies);
            // From index 32 on, the bits restart in the second mask at the index minus 32: index
            // 32 sets bit 0 (value 1) and index 37 sets bit 5 (value 0x20).
            presentMask1 |= 1;
            continue;
         case 33:
            authTxAttempts = (Integer)input.decodeNullableSerializableElement(descriptor, 33, IntSerializer.INSTANCE, authTxAttempts);
            presentMask1 |= 2;
            continue;
         case 34:
            authReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 34, IntSerializer.INSTANCE, authReplies);
            presentMask1 |= 4;
            continue;
         case 35:
            authAcceptedReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 35, IntSerializer.INSTANCE, authAcceptedReplies);
            presentMask1 |= 8;
            continue;
         case 36:
            authRejectedReplies = (Integer)input.decodeNullableSerializableElement(descriptor, 36, IntSerializer.INSTANCE, authRejectedReplies);
            presentMask1 |= 0x10;
            continue;
         case 37:
            traceEvents = (List)input.decodeNullableSerializableElement(descriptor, 37, serializers[37], traceEvents);
            presentMask1 |= 0x20;
            continue;
         default:
            // Any index other than -1 or 0 to 37 aborts decoding with an UnknownFieldException
            // that carries the index.
            throw new UnknownFieldException(index);
         }
      }

      // The structure is closed before the DTO is built, after every element has been consumed.
      input.endStructure(descriptor);
      // The constructor receives both masks first, then the 38 values in descriptor order. A set
      // bit means the element was read even if its value is null, so the masks separate an
      // explicit null from a missing element.
      return new BleAuthReportRequestDto(presentMask0, presentMask1, sessionId, passwordId, phase, result, activationCode, confirmBind, profileEtag, fwDataPresent, gattFamily, gattFamiliesTried, commBoardsTried, advertisedName, attempt, candidateBoards, elapsedMs, round,
            currentBoard, txAttempts, txAttemptsByBoard, notifyChunks, reassembledFrames, gen2Frames, gen3Frames, invalidHeaderFrames, decryptFailures, parsedReplies,
            shortReplies, wrongBoardReplies, wrongCommandReplies, setPwdTxAttempts, setPwdReplies, setPwdAcceptedReplies, setPwdPendingReplies, authTxAttempts, authReplies, authAcceptedReplies,
            authRejectedReplies, traceEvents);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // Returns the same static descriptor the other methods use, so callers see exactly the
      // element names and optional flags registered above.
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // A value of another type fails this cast with a ClassCastException. A null value passes the
      // cast and is rejected by checkNotNullParameter on the next line.
      BleAuthReportRequestDto dto = (BleAuthReportRequestDto)value;
      Intrinsics.checkNotNullParameter(dto, "value");
      SerialDescriptor descriptor = BleAuthReportRequestDtoSerializer.descriptor;
      // beginStructure and the endStructure at the end bracket every element write, and elements
      // are written strictly in index order from 0 to 37.
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // The three required strings are written unconditionally, in index order, with no null
      // check.
      output.encodeStringElement(descriptor, 0, dto.sessionId);
      // An optional element is written only when the format asks for default values or the field
      // is non-null. Otherwise a null field is left out of the output, so a later decode sees it
      // as missing rather than as null.
      if(output.shouldEncodeElementDefault(descriptor, 1) || dto.passwordId != null) {
         output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, dto.passwordId);
      }

      output.encodeStringElement(descriptor, 2, dto.phase);
      output.encodeStringElement(descriptor, 3, dto.result);
      if(output.shouldEncodeElementDefault(descriptor, 4) || dto.activationCode != null) {
         output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, dto.activationCode);
      }

      if(output.shouldEncodeElementDefault(descriptor, 5) || dto.confirmBind != null) {
         output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, dto.confirmBind);
      }

      if(output.shouldEncodeElementDefault(descriptor, 6) || dto.profileEtag != null) {
         output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, dto.profileEtag);
      }

      if(output.shouldEncodeElementDefault(descriptor, 7) || dto.fwDataPresent != null) {
         output.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer.INSTANCE, dto.fwDataPresent);
      }

      if(output.shouldEncodeElementDefault(descriptor, 8) || dto.gattFamily != null) {
         output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, dto.gattFamily);
      }

      if(output.shouldEncodeElementDefault(descriptor, 9) || dto.gattFamiliesTried != null) {
         // The DTO's serializer array is looked up only inside the branch, so nothing is fetched
         // when the element is skipped.
         KSerializer[] serializers = BleAuthReportRequestDto.childSerializers;
         output.encodeNullableSerializableElement(descriptor, 9, serializers[9], dto.gattFamiliesTried);
      }

      if(output.shouldEncodeElementDefault(descriptor, 10) || dto.commBoardsTried != null) {
         KSerializer[] serializers = BleAuthReportRequestDto.childSerializers;
         output.encodeNullableSerializableElement(descriptor, 10, serializers[10], dto.commBoardsTried);
      }

      if(output.shouldEncodeElementDefault(descriptor, 11) || dto.advertisedName != null) {
         output.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, dto.advertisedName);
      }

      if(output.shouldEncodeElementDefault(descriptor, 12) || dto.attempt != null) {
         output.encodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, dto.attempt);
      }

      if(output.shouldEncodeElementDefault(descriptor, 13) || dto.candidateBoards != null) {
         KSerializer[] serializers = BleAuthReportRequestDto.childSerializers;
         output.encodeNullableSerializableElement(descriptor, 13, serializers[13], dto.candidateBoards);
      }

      // elapsed_ms is the only element encoded with LongSerializer. Changing the field's type
      // means changing this call, case 14 in deserialize and position 14 in childSerializers
      // together.
      if(output.shouldEncodeElementDefault(descriptor, 14) || dto.elapsedMs != null) {
         output.encodeNullableSerializableElement(descriptor, 14, LongSerializer.INSTANCE, dto.elapsedMs);
      }

      if(output.shouldEncodeElementDefault(descriptor, 15) || dto.round != null) {
         output.encodeNullableSerializableElement(descriptor, 15, IntSerializer.INSTANCE, dto.round);
      }

      if(output.shouldEncodeElementDefault(descriptor, 16) || dto.currentBoard != null) {
         output.encodeNullableSerializableElement(descriptor, 16, IntSerializer.INSTANCE, dto.currentBoard);
      }

      if(output.shouldEncodeElementDefault(descriptor, 17) || dto.txAttempts != null) {
         output.encodeNullableSerializableElement(descriptor, 17, IntSerializer.INSTANCE, dto.txAttempts);
      }

      if(output.shouldEncodeElementDefault(descriptor, 18) || dto.txAttemptsByBoard != null) {
         KSerializer[] serializers = BleAuthReportRequestDto.childSerializers;
         // The map element uses the DTO's serializer at index 18, matching case 18 in deserialize.
         output.encodeNullableSerializableElement(descriptor, 18, serializers[18], dto.txAttemptsByBoard);
      }

      if(output.shouldEncodeElementDefault(descriptor, 19) || dto.notifyChunks != null) {
         output.encodeNullableSerializableElement(descriptor, 19, IntSerializer.INSTANCE, dto.notifyChunks);
      }

      if(output.shouldEncodeElementDefault(descriptor, 20) || dto.reassembledFrames != null) {
         output.encodeNullableSerializableElement(descriptor, 20, IntSerializer.INSTANCE, dto.reassembledFrames);
      }

      if(output.shouldEncodeElementDefault(descriptor, 21) || dto.gen2Frames != null) {
         output.encodeNullableSerializableElement(descriptor, 21, IntSerializer.INSTANCE, dto.gen2Frames);
      }

      if(output.shouldEncodeElementDefault(descriptor, 22) || dto.gen3Frames != null) {
         output.encodeNullableSerializableElement(descriptor, 22, IntSerializer.INSTANCE, dto.gen3Frames);
      }

      if(output.shouldEncodeElementDefault(descriptor, 23) || dto.invalidHeaderFrames != null) {
         output.encodeNullableSerializableElement(descriptor, 23, IntSerializer.INSTANCE, dto.invalidHeaderFrames);
      }

      if(output.shouldEncodeElementDefault(descriptor, 24) || dto.decryptFailures != null) {
         output.encodeNullableSerializableElement(descriptor, 24, IntSerializer.INSTANCE, dto.decryptFailures);
      }

      if(output.shouldEncodeElementDefault(descriptor, 25) || dto.parsedReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 25, IntSerializer.INSTANCE, dto.parsedReplies);
      }

      if(output.shouldEncodeElementDefault(descriptor, 26) || dto.shortReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 26, IntSerializer.INSTANCE, dto.shortReplies);
      }

      if(output.shouldEncodeElementDefault(descriptor, 27) || dto.wrongBoardReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 27, IntSerializer.INSTANCE, dto.wrongBoardReplies);
      }

      if(output.shouldEncodeElementDefault(descriptor, 28) || dto.wrongCommandReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 28, IntSerializer.INSTANCE, dto.wrongCommandReplies);
      }

      if(output.shouldEncodeElementDefault(descriptor, 29) || dto.setPwdTxAttempts != null) {
         output.encodeNullableSerializableElement(descriptor, 29, IntSerializer.INSTANCE, dto.setPwdTxAttempts);
      }

      if(output.shouldEncodeElementDefault(descriptor, 30) || dto.setPwdReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 30, IntSerializer.INSTANCE, dto.setPwdReplies);
      }

      if(output.shouldEncodeElementDefault(descriptor, 31) || dto.setPwdAcceptedReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 31, IntSerializer.INSTANCE, dto.setPwdAcceptedReplies);
      }

      if(output.shouldEncodeElementDefault(descriptor, 32) || dto.setPwdPendingReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 32, IntSerializer.INSTANCE, dto.setPwdPendingReplies);
      }

      if(output.shouldEncodeElementDefault(descriptor, 33) || dto.authTxAttempts != null) {
         output.encodeNullableSerializableElement(descriptor, 33, IntSerializer.INSTANCE, dto.authTxAttempts);
      }

      if(output.shouldEncodeElementDefault(descriptor, 34) || dto.authReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 34, IntSerializer.INSTANCE, dto.authReplies);
      }

      if(output.shouldEncodeElementDefault(descriptor, 35) || dto.authAcceptedReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 35, IntSerializer.INSTANCE, dto.authAcceptedReplies);
      }

      if(output.shouldEncodeElementDefault(descriptor, 36) || dto.authRejectedReplies != null) {
         output.encodeNullableSerializableElement(descriptor, 36, IntSerializer.INSTANCE, dto.authRejectedReplies);
      }

      // traceEvents closes the sequence; like the other collections, its serializer comes from the
      // DTO array at the same index.
      if(output.shouldEncodeElementDefault(descriptor, 37) || dto.traceEvents != null) {
         KSerializer[] serializers = BleAuthReportRequestDto.childSerializers;
         output.encodeNullableSerializableElement(descriptor, 37, serializers[37], dto.traceEvents);
      }

      // Called once, after index 37, to close the structure opened by beginStructure.
      output.endStructure(descriptor);
   }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // Delegates to the interface's default implementation; this serializer declares no type
        // parameters of its own.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
