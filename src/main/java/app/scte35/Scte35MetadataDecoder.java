/*
 * Decodes one SCTE-35 splice section per buffer into ExoPlayer Metadata that holds at most one
 * splice command. decode reads the fixed header bit by bit through the BitReader, then switches on
 * the command type. It reads the command body byte by byte through the ByteReader, starting at
 * byte 14. Both readers and the timestamp adjuster are fields kept between calls. Each call
 * therefore resets the readers over the new buffer, and replaces the adjuster only when the
 * buffer's offset changes.
 */
package app.scte35;

import buffers.MetadataBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import decoding.MetadataDecoderBase;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import parsing.BitReader;
import parsing.ByteReader;
import parsing.TimeOffsetAdjuster;

public final class Scte35MetadataDecoder extends MetadataDecoderBase {
    /**
     * Replaced in decode when it is null or when its getOffset no longer equals the incoming
     * buffer's offset; otherwise it is kept across buffers.
     */
    public TimeOffsetAdjuster timestampAdjuster;
    /**
     * Both readers are reused for every buffer and decode resets each one over the buffer's
     * backing array and limit before reading, so decode calls must not overlap.
     */
    public final ByteReader payload;
    public final BitReader bits;

    public Scte35MetadataDecoder() {
        super(0);
        payload = new ByteReader();
        bits = new BitReader(0);
    }

    @Override
    public final Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
        // A fresh adjuster is seeded with the buffer time and then fed time minus offset; an
        // adjuster whose offset still matches is reused as is.
        if (this.timestampAdjuster == null || inputBuffer.offset != this.timestampAdjuster.getOffset()) {
            this.timestampAdjuster = new TimeOffsetAdjuster(inputBuffer.time);
            this.timestampAdjuster.adjustSample(inputBuffer.time - inputBuffer.offset);
        }
        // The backing array and the limit, not the buffer's position, define the bytes both
        // readers see.
        byte[] data = buffer.array();
        int size = buffer.limit();
        SpliceCommand command = null;
        final ByteReader payload = this.payload;
        payload.reset(size, data);
        final BitReader bits = this.bits;
        bits.reset(size, data);

        // Table id, section header, protocol version, encryption fields
        bits.skipBits(39);
        // Builds a 33-bit PTS adjustment: the single high bit is shifted to bit 32 and the next 32
        // bits are masked to stay unsigned, e.g. a high bit of 1 with low bits of 0 gives
        // 4294967296.
        long ptsAdjust = ((long) bits.readBits(1) << 32) | 
            (bits.readBits(32) & 0xFFFFFFFFL);

        bits.skipBits(20); // CwIndex, tier

        // The 12-bit length of the command body; only the private command case uses it, to size
        // its payload.
        final int spliceInfoLength = bits.readBits(12);
        final int spliceCommandType = bits.readBits(8);

        // The bit reader has consumed 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes, so the
        // byte reader jumps straight to the first byte of the command body.
        payload.setPosition(14); // Pos 14
        // -9223372036854775807L marks an unset time
        switch (spliceCommandType) {
            case 0: // Splice null
                command = new SpliceNullCommand();
                break;
            case 4: // Splice schedule
                // The event count is one unsigned byte, so 0 to 255 events; a count of 0 yields a
                // schedule command with an empty list.
                int spliceCount = payload.readUnsignedByte();
                final List<SpliceScheduleCommand.Event> spliceScheduleEvents = new ArrayList<>(spliceCount);

                // Each event starts with a 4-byte id and a byte whose top bit is the cancel flag;
                // a cancelled event reads nothing more and keeps the defaults below.
                for (int i = 0; i < spliceCount; i++) {
                    long spliceEventId = payload.readUnsignedInt();
                    boolean spliceEventCancelIndicator = (payload.readUnsignedByte() & 0x80) != 0;

                    boolean outOfNetworkIndicator = false;
                    boolean programSpliceFlag = false;
                    boolean durationFlag = false;
                    List<SpliceScheduleCommand.ComponentSplice> list = new ArrayList<>();
                    long spliceTimeTicks = -9223372036854775807L;
                    long duration = -9223372036854775807L;
                    boolean autoReturn = false;
                    int uniqueProgramId = 0;
                    int availNum = 0;
                    int availsExpected = 0;
                    if (!spliceEventCancelIndicator) {
                        int flags = payload.readUnsignedByte();
                        outOfNetworkIndicator = (flags & 0x80) != 0;
                        programSpliceFlag = (flags & 0x40) != 0;
                        durationFlag = (flags & 0x20) != 0;
                        // With the program flag set, one 4-byte time is read for the whole program
                        // and stored raw, without the adjuster; with it clear, a list of tag and
                        // 4-byte time pairs is read instead, so exactly one of the two branches
                        // runs.
                        if (programSpliceFlag) {
                            spliceTimeTicks = payload.readUnsignedInt();
                        }
                        if (!programSpliceFlag) {
                            int componentCount = payload.readUnsignedByte();
                            list = new ArrayList<>(componentCount);
                            for (int j = 0; j < componentCount; j++) {
                                int componentTag = payload.readUnsignedByte();
                                long componentSpliceTimeTicks = payload.readUnsignedInt();
                                list.add(new SpliceScheduleCommand.ComponentSplice(componentTag, componentSpliceTimeTicks));
                            }
                        }
                        if (durationFlag) {
                            // The top bit of the first duration byte is the auto-return flag, and
                            // its lowest bit becomes bit 32 of a 33-bit tick count joined with the
                            // next 4 bytes.
                            long breakDuration = payload.readUnsignedByte();
                            autoReturn = (breakDuration & 0x80) != 0;
                            duration = ((breakDuration & 0x1) << 32) | payload.readUnsignedInt();
                            // Scale the break duration by 1000 / 90
                            duration *= 1000L;
                            duration /= 90L;
                        }
                        // These three trailing fields are read for every event that is not
                        // cancelled, after the optional time and duration parts.
                        uniqueProgramId = payload.readUnsignedShort();
                        availNum = payload.readUnsignedByte();
                        availsExpected = payload.readUnsignedByte();
                    }
                    // The event is added even when cancelled, carrying its id, the cancel flag and
                    // the defaults.
                    spliceScheduleEvents.add(
                        new SpliceScheduleCommand.Event(
                            spliceEventId,
                            spliceEventCancelIndicator,
                            outOfNetworkIndicator,
                            programSpliceFlag,
                            list,
                            spliceTimeTicks,
                            autoReturn,
                            duration,
                            uniqueProgramId,
                            availNum,
                            availsExpected
                        )
                    );
                }
                command = new SpliceScheduleCommand(spliceScheduleEvents);
                break;
            case 5: // Splice insert
                // Splice insert follows the schedule event's order of fields but adds an immediate
                // flag in bit 0x10, and it reads times through TimeSignalCommand.a with ptsAdjust
                // instead of a plain 4-byte read.
                long spliceEventId = payload.readUnsignedInt();

                boolean spliceEventCancelIndicator = (payload.readUnsignedByte() & 0x80) != 0;
                boolean outOfNetworkIndicator = false;
                boolean programSpliceFlag = false;
                boolean spliceImmediateFlag = false;
                boolean durationFlag = false;
                long spliceTimeTicks = -9223372036854775807L;
                List<SpliceInsertCommand.ComponentSplice> list = Collections.emptyList();
                long duration = -9223372036854775807L;
                boolean autoReturn = false;
                int uniqueProgramId = 0;
                int availNum = 0;
                int availsExpected = 0;

                if (!spliceEventCancelIndicator) {
                    int flags = payload.readUnsignedByte();
                    outOfNetworkIndicator = (flags & 0x80) != 0;
                    programSpliceFlag = (flags & 0x40) != 0;
                    durationFlag = (flags & 0x20) != 0;
                    spliceImmediateFlag = (flags & 0x10) != 0;

                    // A program-wide time is read only when the splice is not immediate; otherwise
                    // spliceTimeTicks keeps the unset marker.
                    if (programSpliceFlag && !spliceImmediateFlag) {
                        spliceTimeTicks = TimeSignalCommand.a(
                            ptsAdjust,
                            payload
                        );
                    }
                    if (!programSpliceFlag) {
                        int componentCount = payload.readUnsignedByte();
                        list = new ArrayList<>(componentCount);
                        for (int j = 0; j < componentCount; j++) {
                            int componentTag = payload.readUnsignedByte();
                            // Immediate component splices carry the unset marker and read no time
                            // bytes, so the reader advances by only one tag byte per component.
                            long componentSpliceTime = spliceImmediateFlag ?
                                -9223372036854775807L : TimeSignalCommand.a(ptsAdjust, payload);
                            list.add(new SpliceInsertCommand.ComponentSplice(componentTag, componentSpliceTime, timestampAdjuster.adjustTimestamp(componentSpliceTime)));
                        }
                    }
                    if (durationFlag) {
                        long d = payload.readUnsignedByte();
                        autoReturn = ((d & 0x80) != 0);
                        duration = ((d & 0x1) << 32) | payload.readUnsignedInt();
                        // Uses the same 33-bit tick count and 1000 / 90 scaling as the schedule
                        // case.
                        duration *= 1000;
                        duration /= 90L;
                    }
                    uniqueProgramId = payload.readUnsignedShort();
                    availNum = payload.readUnsignedByte();
                    availsExpected = payload.readUnsignedByte();
                }

                // Both the raw splice time and its adjusted value are stored, using the adjuster
                // chosen at the top of decode for this buffer.
                command = new SpliceInsertCommand(
                    spliceEventId,
                    spliceEventCancelIndicator,
                    outOfNetworkIndicator,
                    programSpliceFlag,
                    spliceImmediateFlag,
                    spliceTimeTicks,
                    timestampAdjuster.adjustTimestamp(spliceTimeTicks),
                    list,
                    autoReturn,
                    duration,
                    uniqueProgramId,
                    availNum,
                    availsExpected
                );
                break;
            case 6: // Time signal
                // The time signal body holds only a splice time, read with the header's ptsAdjust.
                long signalTime = TimeSignalCommand.a(
                    ptsAdjust,
                    payload
                );
                command = new TimeSignalCommand(
                    signalTime,
                    timestampAdjuster.adjustTimestamp(
                        signalTime
                    )
                );
                break;
            case 255: // Private command
                // The 12-bit body length includes the 4-byte identifier, so the private bytes are
                // what remains, e.g. a length of 10 gives 6 bytes.
                int privateLength = spliceInfoLength - 4;
                // The private bytes must fit after the 14-byte header and the identifier; a
                // negative or oversized length leaves command null, e.g. a size of 30 allows at
                // most 12 bytes.
                if (privateLength < 0 || privateLength > size - 14 - 4) {
                    break;
                }
                long id = payload.readUnsignedInt();
                byte[] privateBytes = new byte[privateLength];
                payload.readBytes(0, privateBytes.length, privateBytes);
                // Unlike the other commands, the private command receives the raw ptsAdjust rather
                // than an adjusted time.
                command = new PrivateCommand(id, privateBytes, ptsAdjust);
                break;
        }
        // An unknown command type or a rejected private command produces Metadata with no entries
        // rather than null.
        return command == null ? new Metadata(new Metadata.Entry[0]) : new Metadata(new Metadata.Entry[]{command});
    }
}
