package app.network.dto;

import java.util.List;
import java.util.Map;

/**
 * Serializer for BleAuthReportRequestDto with 38 elements, of which three are required strings and
 * the rest nullable values that default when absent.
 */
public final class BleAuthReportRequestDtoSerializer implements b3.w_2 {
   public static final BleAuthReportRequestDtoSerializer INSTANCE = new BleAuthReportRequestDtoSerializer();
   private static final Z2.e_2 descriptor;

   static {
      // Element indices are fixed by the order of the m calls below; decode, encode and
      // childSerializers all address fields by these indices, so inserting or reordering a name
      // shifts every later field. The count 38 must match the number of names added.
      b3.O_2 serialDescriptor = new b3.O_2("com.emotorflash.core.network.BleAuthReportRequestDto", INSTANCE, 38);
      // The second argument marks the element as optional; only session_id, phase and result are
      // required, and they are the only ones decoded and encoded as plain strings.
      serialDescriptor.m("session_id", false);
      serialDescriptor.m("password_id", true);
      serialDescriptor.m("phase", false);
      serialDescriptor.m("result", false);
      serialDescriptor.m("activation_code", true);
      serialDescriptor.m("confirm_bind", true);
      serialDescriptor.m("profile_etag", true);
      serialDescriptor.m("fw_data_present", true);
      serialDescriptor.m("gatt_family", true);
      serialDescriptor.m("gatt_families_tried", true);
      serialDescriptor.m("comm_boards_tried", true);
      serialDescriptor.m("advertised_name", true);
      serialDescriptor.m("attempt", true);
      serialDescriptor.m("candidate_boards", true);
      serialDescriptor.m("elapsed_ms", true);
      serialDescriptor.m("round", true);
      serialDescriptor.m("current_board", true);
      serialDescriptor.m("tx_attempts", true);
      serialDescriptor.m("tx_attempts_by_board", true);
      serialDescriptor.m("notify_chunks", true);
      serialDescriptor.m("reassembled_frames", true);
      serialDescriptor.m("gen2_frames", true);
      serialDescriptor.m("gen3_frames", true);
      serialDescriptor.m("invalid_header_frames", true);
      serialDescriptor.m("decrypt_failures", true);
      serialDescriptor.m("parsed_replies", true);
      serialDescriptor.m("short_replies", true);
      serialDescriptor.m("wrong_board_replies", true);
      serialDescriptor.m("wrong_command_replies", true);
      serialDescriptor.m("set_pwd_tx_attempts", true);
      serialDescriptor.m("set_pwd_replies", true);
      serialDescriptor.m("set_pwd_accepted_replies", true);
      serialDescriptor.m("set_pwd_pending_replies", true);
      serialDescriptor.m("auth_tx_attempts", true);
      serialDescriptor.m("auth_replies", true);
      serialDescriptor.m("auth_accepted_replies", true);
      serialDescriptor.m("auth_rejected_replies", true);
      serialDescriptor.m("trace_events", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final X2.a_2[] a() {
      // Entries 9, 10, 13, 18 and 37 of childSerializers hold the collection serializers; the
      // other slots are unused here and read only by index.
      X2.a_2[] serializers = BleAuthReportRequestDto.childSerializers;
      b3.Z_2 stringSerializer = b3.Z_2.a;
      X2.a_2 nullablePasswordId = p3.l_2.E(stringSerializer);
      X2.a_2 nullableActivationCode = p3.l_2.E(stringSerializer);
      b3.f booleanSerializer = b3.f.a;
      X2.a_2 nullableConfirmBind = p3.l_2.E(booleanSerializer);
      X2.a_2 nullableProfileEtag = p3.l_2.E(stringSerializer);
      X2.a_2 nullableFwDataPresent = p3.l_2.E(booleanSerializer);
      X2.a_2 nullableGattFamily = p3.l_2.E(stringSerializer);
      X2.a_2 nullableGattFamiliesTried = p3.l_2.E(serializers[9]);
      X2.a_2 nullableCommBoardsTried = p3.l_2.E(serializers[10]);
      X2.a_2 nullableAdvertisedName = p3.l_2.E(stringSerializer);
      b3.B_2 intSerializer = b3.B_2.a;
      // Array order must match descriptor element order: index 14 (elapsed_ms) uses the long
      // serializer, and every element after index 3 except the plain strings is wrapped as
      // nullable.
      return new X2.a_2[]{stringSerializer, nullablePasswordId, stringSerializer, stringSerializer, nullableActivationCode, nullableConfirmBind, nullableProfileEtag, nullableFwDataPresent, nullableGattFamily, nullableGattFamiliesTried, nullableCommBoardsTried, nullableAdvertisedName, p3.l_2.E(intSerializer), p3.l_2.E(serializers[13]),
            p3.l_2.E(b3.H_2.a), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(serializers[18]), p3.l_2.E(intSerializer),
            p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer),
            p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer),
            p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(intSerializer), p3.l_2.E(serializers[37])};
   }

   @Override
   public final Object b(a3.b_2 decoder) {
      Z2.e_2 descriptor = BleAuthReportRequestDtoSerializer.descriptor;
      a3.a_2 input = decoder.y(descriptor);
      X2.a_2[] serializers = BleAuthReportRequestDto.childSerializers;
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
      List traceEvents = null;
      // Bit n marks element n as present: first mask covers elements 0-31, second mask 32-37.
      int presentMask0 = 0;
      int presentMask1 = 0;
      boolean decoding = true;

      while(decoding) {
         // Returns the next element index, or -1 once the structure has no more elements.
         int index = input.b(descriptor);
         switch(index) {
         case -1:
            decoding = false;
            continue;
         case 0:
            sessionId = input.A(descriptor, 0);
            presentMask0 |= 1;
            continue;
         case 1:
            // The current value is passed as the previous value, so a repeated key is decoded with
            // the earlier result available rather than silently resetting.
            passwordId = (String)input.s(descriptor, 1, b3.Z_2.a, passwordId);
            presentMask0 |= 2;
            continue;
         case 2:
            phase = input.A(descriptor, 2);
            presentMask0 |= 4;
            continue;
         case 3:
            result = input.A(descriptor, 3);
            presentMask0 |= 8;
            continue;
         case 4:
            activationCode = (String)input.s(descriptor, 4, b3.Z_2.a, activationCode);
            presentMask0 |= 0x10;
            continue;
         case 5:
            confirmBind = (Boolean)input.s(descriptor, 5, b3.f.a, confirmBind);
            presentMask0 |= 0x20;
            continue;
         case 6:
            profileEtag = (String)input.s(descriptor, 6, b3.Z_2.a, profileEtag);
            presentMask0 |= 0x40;
            continue;
         case 7:
            fwDataPresent = (Boolean)input.s(descriptor, 7, b3.f.a, fwDataPresent);
            presentMask0 |= 0x80;
            continue;
         case 8:
            gattFamily = (String)input.s(descriptor, 8, b3.Z_2.a, gattFamily);
            presentMask0 |= 0x100;
            continue;
         case 9:
            gattFamiliesTried = (List)input.s(descriptor, 9, serializers[9], gattFamiliesTried);
            presentMask0 |= 0x200;
            continue;
         case 10:
            commBoardsTried = (List)input.s(descriptor, 10, serializers[10], commBoardsTried);
            presentMask0 |= 0x400;
            continue;
         case 11:
            advertisedName = (String)input.s(descriptor, 11, b3.Z_2.a, advertisedName);
            presentMask0 |= 0x800;
            continue;
         case 12:
            attempt = (Integer)input.s(descriptor, 12, b3.B_2.a, attempt);
            presentMask0 |= 0x1000;
            continue;
         case 13:
            candidateBoards = (List)input.s(descriptor, 13, serializers[13], candidateBoards);
            presentMask0 |= 0x2000;
            continue;
         case 14:
            elapsedMs = (Long)input.s(descriptor, 14, b3.H_2.a, elapsedMs);
            presentMask0 |= 0x4000;
            continue;
         case 15:
            round = (Integer)input.s(descriptor, 15, b3.B_2.a, round);
            presentMask0 |= 0x8000;
            continue;
         case 16:
            currentBoard = (Integer)input.s(descriptor, 16, b3.B_2.a, currentBoard);
            presentMask0 |= 0x10000;
            continue;
         case 17:
            txAttempts = (Integer)input.s(descriptor, 17, b3.B_2.a, txAttempts);
            presentMask0 |= 0x20000;
            continue;
         case 18:
            txAttemptsByBoard = (Map)input.s(descriptor, 18, serializers[18], txAttemptsByBoard);
            presentMask0 |= 0x40000;
            continue;
         case 19:
            notifyChunks = (Integer)input.s(descriptor, 19, b3.B_2.a, notifyChunks);
            presentMask0 |= 0x80000;
            continue;
         case 20:
            reassembledFrames = (Integer)input.s(descriptor, 20, b3.B_2.a, reassembledFrames);
            presentMask0 |= 0x100000;
            continue;
         case 21:
            gen2Frames = (Integer)input.s(descriptor, 21, b3.B_2.a, gen2Frames);
            presentMask0 |= 0x200000;
            continue;
         case 22:
            gen3Frames = (Integer)input.s(descriptor, 22, b3.B_2.a, gen3Frames);
            presentMask0 |= 0x400000;
            continue;
         case 23:
            invalidHeaderFrames = (Integer)input.s(descriptor, 23, b3.B_2.a, invalidHeaderFrames);
            presentMask0 |= 0x800000;
            continue;
         case 24:
            decryptFailures = (Integer)input.s(descriptor, 24, b3.B_2.a, decryptFailures);
            presentMask0 |= 0x1000000;
            continue;
         case 25:
            parsedReplies = (Integer)input.s(descriptor, 25, b3.B_2.a, parsedReplies);
            presentMask0 |= 0x2000000;
            continue;
         case 26:
            shortReplies = (Integer)input.s(descriptor, 26, b3.B_2.a, shortReplies);
            presentMask0 |= 0x4000000;
            continue;
         case 27:
            wrongBoardReplies = (Integer)input.s(descriptor, 27, b3.B_2.a, wrongBoardReplies);
            presentMask0 |= 0x8000000;
            continue;
         case 28:
            wrongCommandReplies = (Integer)input.s(descriptor, 28, b3.B_2.a, wrongCommandReplies);
            presentMask0 |= 0x10000000;
            continue;
         case 29:
            setPwdTxAttempts = (Integer)input.s(descriptor, 29, b3.B_2.a, setPwdTxAttempts);
            presentMask0 |= 0x20000000;
            continue;
         case 30:
            setPwdReplies = (Integer)input.s(descriptor, 30, b3.B_2.a, setPwdReplies);
            presentMask0 |= 0x40000000;
            continue;
         case 31:
            setPwdAcceptedReplies = (Integer)input.s(descriptor, 31, b3.B_2.a, setPwdAcceptedReplies);
            // Bit 31 is the sign bit, so element 31 sets Integer.MIN_VALUE (0x80000000); element
            // 32 starts again at bit 0 of the second mask.
            presentMask0 |= Integer.MIN_VALUE;
            continue;
         case 32:
            setPwdPendingReplies = (Integer)input.s(descriptor, 32, b3.B_2.a, setPwdPendingReplies);
            presentMask1 |= 1;
            continue;
         case 33:
            authTxAttempts = (Integer)input.s(descriptor, 33, b3.B_2.a, authTxAttempts);
            presentMask1 |= 2;
            continue;
         case 34:
            authReplies = (Integer)input.s(descriptor, 34, b3.B_2.a, authReplies);
            presentMask1 |= 4;
            continue;
         case 35:
            authAcceptedReplies = (Integer)input.s(descriptor, 35, b3.B_2.a, authAcceptedReplies);
            presentMask1 |= 8;
            continue;
         case 36:
            authRejectedReplies = (Integer)input.s(descriptor, 36, b3.B_2.a, authRejectedReplies);
            presentMask1 |= 0x10;
            continue;
         case 37:
            traceEvents = (List)input.s(descriptor, 37, serializers[37], traceEvents);
            presentMask1 |= 0x20;
            continue;
         default:
            // Any index outside 0-37 from the decoder is treated as an unknown element and aborts
            // decoding.
            throw new X2.d_2(index);
         }
      }

      // Ends the structure before building the DTO, so a decoder error at the end surfaces before
      // an object is returned.
      input.d(descriptor);
      return new BleAuthReportRequestDto(presentMask0, presentMask1, sessionId, passwordId, phase, result, activationCode, confirmBind, profileEtag, fwDataPresent, gattFamily, gattFamiliesTried, commBoardsTried, advertisedName, attempt, candidateBoards, elapsedMs, round,
            currentBoard, txAttempts, txAttemptsByBoard, notifyChunks, reassembledFrames, gen2Frames, gen3Frames, invalidHeaderFrames, decryptFailures, parsedReplies,
            shortReplies, wrongBoardReplies, wrongCommandReplies, setPwdTxAttempts, setPwdReplies, setPwdAcceptedReplies, setPwdPendingReplies, authTxAttempts, authReplies, authAcceptedReplies,
            authRejectedReplies, traceEvents);
   }

   @Override
   public final Z2.e_2 d() {
      return descriptor;
   }

   @Override
   public final void c(d3.r_2 encoder, Object value) {
      BleAuthReportRequestDto dto = (BleAuthReportRequestDto)value;
      // Throws if value is null rather than writing a partial structure.
      C2.k_2.e(dto, "value");
      Z2.e_2 descriptor = BleAuthReportRequestDtoSerializer.descriptor;
      d3.r_2 output = encoder.a(descriptor);
      output.u(descriptor, 0, dto.sessionId);
      // w reports whether the format wants default values written; when false, a null optional
      // field is omitted entirely instead of being emitted as null.
      if(output.w(descriptor) || dto.passwordId != null) {
         output.p(descriptor, 1, b3.Z_2.a, dto.passwordId);
      }

      output.u(descriptor, 2, dto.phase);
      output.u(descriptor, 3, dto.result);
      if(output.w(descriptor) || dto.activationCode != null) {
         output.p(descriptor, 4, b3.Z_2.a, dto.activationCode);
      }

      if(output.w(descriptor) || dto.confirmBind != null) {
         output.p(descriptor, 5, b3.f.a, dto.confirmBind);
      }

      if(output.w(descriptor) || dto.profileEtag != null) {
         output.p(descriptor, 6, b3.Z_2.a, dto.profileEtag);
      }

      if(output.w(descriptor) || dto.fwDataPresent != null) {
         output.p(descriptor, 7, b3.f.a, dto.fwDataPresent);
      }

      if(output.w(descriptor) || dto.gattFamily != null) {
         output.p(descriptor, 8, b3.Z_2.a, dto.gattFamily);
      }

      if(output.w(descriptor) || dto.gattFamiliesTried != null) {
         X2.a_2[] serializers = BleAuthReportRequestDto.childSerializers;
         output.p(descriptor, 9, serializers[9], dto.gattFamiliesTried);
      }

      if(output.w(descriptor) || dto.commBoardsTried != null) {
         X2.a_2[] serializers = BleAuthReportRequestDto.childSerializers;
         output.p(descriptor, 10, serializers[10], dto.commBoardsTried);
      }

      if(output.w(descriptor) || dto.advertisedName != null) {
         output.p(descriptor, 11, b3.Z_2.a, dto.advertisedName);
      }

      if(output.w(descriptor) || dto.attempt != null) {
         output.p(descriptor, 12, b3.B_2.a, dto.attempt);
      }

      if(output.w(descriptor) || dto.candidateBoards != null) {
         X2.a_2[] serializers = BleAuthReportRequestDto.childSerializers;
         output.p(descriptor, 13, serializers[13], dto.candidateBoards);
      }

      if(output.w(descriptor) || dto.elapsedMs != null) {
         output.p(descriptor, 14, b3.H_2.a, dto.elapsedMs);
      }

      if(output.w(descriptor) || dto.round != null) {
         output.p(descriptor, 15, b3.B_2.a, dto.round);
      }

      if(output.w(descriptor) || dto.currentBoard != null) {
         output.p(descriptor, 16, b3.B_2.a, dto.currentBoard);
      }

      if(output.w(descriptor) || dto.txAttempts != null) {
         output.p(descriptor, 17, b3.B_2.a, dto.txAttempts);
      }

      if(output.w(descriptor) || dto.txAttemptsByBoard != null) {
         X2.a_2[] serializers = BleAuthReportRequestDto.childSerializers;
         output.p(descriptor, 18, serializers[18], dto.txAttemptsByBoard);
      }

      if(output.w(descriptor) || dto.notifyChunks != null) {
         output.p(descriptor, 19, b3.B_2.a, dto.notifyChunks);
      }

      if(output.w(descriptor) || dto.reassembledFrames != null) {
         output.p(descriptor, 20, b3.B_2.a, dto.reassembledFrames);
      }

      if(output.w(descriptor) || dto.gen2Frames != null) {
         output.p(descriptor, 21, b3.B_2.a, dto.gen2Frames);
      }

      if(output.w(descriptor) || dto.gen3Frames != null) {
         output.p(descriptor, 22, b3.B_2.a, dto.gen3Frames);
      }

      if(output.w(descriptor) || dto.invalidHeaderFrames != null) {
         output.p(descriptor, 23, b3.B_2.a, dto.invalidHeaderFrames);
      }

      if(output.w(descriptor) || dto.decryptFailures != null) {
         output.p(descriptor, 24, b3.B_2.a, dto.decryptFailures);
      }

      if(output.w(descriptor) || dto.parsedReplies != null) {
         output.p(descriptor, 25, b3.B_2.a, dto.parsedReplies);
      }

      if(output.w(descriptor) || dto.shortReplies != null) {
         output.p(descriptor, 26, b3.B_2.a, dto.shortReplies);
      }

      if(output.w(descriptor) || dto.wrongBoardReplies != null) {
         output.p(descriptor, 27, b3.B_2.a, dto.wrongBoardReplies);
      }

      if(output.w(descriptor) || dto.wrongCommandReplies != null) {
         output.p(descriptor, 28, b3.B_2.a, dto.wrongCommandReplies);
      }

      if(output.w(descriptor) || dto.setPwdTxAttempts != null) {
         output.p(descriptor, 29, b3.B_2.a, dto.setPwdTxAttempts);
      }

      if(output.w(descriptor) || dto.setPwdReplies != null) {
         output.p(descriptor, 30, b3.B_2.a, dto.setPwdReplies);
      }

      if(output.w(descriptor) || dto.setPwdAcceptedReplies != null) {
         output.p(descriptor, 31, b3.B_2.a, dto.setPwdAcceptedReplies);
      }

      if(output.w(descriptor) || dto.setPwdPendingReplies != null) {
         output.p(descriptor, 32, b3.B_2.a, dto.setPwdPendingReplies);
      }

      if(output.w(descriptor) || dto.authTxAttempts != null) {
         output.p(descriptor, 33, b3.B_2.a, dto.authTxAttempts);
      }

      if(output.w(descriptor) || dto.authReplies != null) {
         output.p(descriptor, 34, b3.B_2.a, dto.authReplies);
      }

      if(output.w(descriptor) || dto.authAcceptedReplies != null) {
         output.p(descriptor, 35, b3.B_2.a, dto.authAcceptedReplies);
      }

      if(output.w(descriptor) || dto.authRejectedReplies != null) {
         output.p(descriptor, 36, b3.B_2.a, dto.authRejectedReplies);
      }

      if(output.w(descriptor) || dto.traceEvents != null) {
         X2.a_2[] serializers = BleAuthReportRequestDto.childSerializers;
         output.p(descriptor, 37, serializers[37], dto.traceEvents);
      }

      // Closes the structure; every element write must happen before this call.
      output.v(descriptor);
   }
}
