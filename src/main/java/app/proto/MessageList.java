/*
 * Holds a repeated list of MessageListItem values and provides parsing, size computation, writing
 * and a merging Builder. The stream constructor reads tags until it gets tag 0 or input.p returns
 * false, collects field-1 items and keeps every other field in unknownFields so it is written back
 * out. e() computes the encoded size once and caches it, and d() calls it first, then writes each
 * item as field 1, then the unknown fields. Parsing and buildPartial both leave items wrapped as
 * unmodifiable, and the Builder copies into its own ArrayList only when it has to append.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageList extends c9.h_2 implements c9.q_2 {

    /**
     * Builds each message directly through the stream constructor.
     */
    public static final c9.b_2 PARSER = new c9.b_2() {
        @Override
        public final Object a(c9.d_2 input, c9.f_2 extensionRegistry) throws c9.j_2 {
            return new MessageList(input, extensionRegistry);
        }
    };
    /**
     * Builder.mergeFrom compares by identity and treats merging this instance as a no-op.
     */
    public static final MessageList DEFAULT_INSTANCE = new MessageList();
    /**
     * -1 means not yet checked, 1 means true and 0 means false. isInitialized only ever stores 1,
     * because nothing here can fail the check.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed, and e() fills it on the first call. It is never reset, which
     * relies on items not changing after construction.
     */
    public int memoizedSize = -1;
    public final c9.c_2 unknownFields;
    public List<MessageListItem> items;

    static {
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    /**
     * items is not set here; buildPartial assigns it right after this constructor returns.
     */
    public MessageList(Builder builder) {
        super(0);
        this.unknownFields = builder.c;
    }

    /**
     * Used for DEFAULT_INSTANCE, whose items the static block sets.
     */
    public MessageList() {
        this.unknownFields = c9.c_2.c;
    }

    public static Builder toBuilder(
            MessageList messageList) {
        Builder builder = new Builder();
        builder.mergeFrom(messageList);
        return builder;
    }

    @Override
    public final c9.p_2.a_2 c() {
        return toBuilder(this);
    }

    @Override
    public final void d(c9.e_2 output) throws IOException {
        // e() runs first so memoizedSize is filled before writing begins; its return value is not
        // used here.
        e();
        for (int i = 0; i < this.items.size(); i++) {
            output.q(1, this.items.get(i));
        }
        output.t(this.unknownFields);
    }

    @Override
    public final int e() {
        int cachedSize = this.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int itemsSize = 0;
        for (int i = 0; i < this.items.size(); i++) {
            // The size is the sum of e(1, item) over all items plus the unknown fields' size. For
            // example, items costing 5 and 7 with 3 unknown bytes give 15.
            itemsSize += c9.e_2.e(1, this.items.get(i));
        }
        int size = this.unknownFields.size() + itemsSize;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final c9.p_2.a_2 f() {
        return new Builder();
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public MessageList(c9.d_2 input,
            c9.f_2 extensionRegistry)
            throws c9.j_2 {
        // Starts as the shared empty list, and an ArrayList is created only when the first item
        // arrives, so a message with no items allocates none.
        this.items = Collections.emptyList();
        c9.c_2.b_2 unknownFieldsOutput = new c9.c_2.b_2();
        c9.e_2 unknownFieldsCodedOutput = c9.e_2.k(unknownFieldsOutput, 1);
        boolean done = false;
        boolean itemsMutable = false;
        while (!done) {
            try {
                try {
                    int tag = input.m();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Field 1, length-delimited: one list item
                        if (itemsMutable != true) {
                            this.items = new ArrayList();
                            itemsMutable = true;
                        }
                        this.items.add(input.f(MessageListItem.PARSER, extensionRegistry));
                    } else if (!input.p(tag, unknownFieldsCodedOutput)) {
                        done = true;
                    }
                } catch (c9.j_2 e) {
                    e.c = this;
                    throw e;
                } catch (IOException e) {
                    // Any other I/O failure is rethrown as a c9.j_2 that carries the partial
                    // message in the same way.
                    c9.j_2 invalid = new c9.j_2(e.getMessage());
                    invalid.c = this;
                    throw invalid;
                }
            } catch (Throwable t) {
                if (itemsMutable == true) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    unknownFieldsCodedOutput.j();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.e();
                }
                throw t;
            }
        }
        if (itemsMutable == true) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            unknownFieldsCodedOutput.j();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.e();
        }
    }

    public static final class Builder extends c9.h_2.b_2 implements c9.q_2 {

        /**
         * Bit 1 set means items is an ArrayList this Builder owns and may append to. Clear means
         * items may be shared with a message and must be copied before any write.
         */
        public int bitField0;
        public List<MessageListItem> items = Collections.emptyList();

        @Override
        public final c9.p_2 build() {
            MessageList partial = buildPartial();
            if (partial.isInitialized()) {
                return partial;
            }
            throw new c9.v_2();
        }

        /**
         * Hands items to the new message. If the Builder owned a mutable list, it is wrapped and
         * the bit cleared, so a later append copies instead of altering the built message.
         */
        public final MessageList buildPartial() {
            MessageList messageList = new MessageList(this);
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            messageList.items = this.items;
            return messageList;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Copies by building and then merging, so the clone shares the items list until one of
            // them appends.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final void mergeFrom(MessageList messageList) {
            if (messageList == MessageList.DEFAULT_INSTANCE) {
                return;
            }
            // Example: merging [a,b] into an empty Builder shares that list with the bit clear.
            // Merging [c] next copies it into an ArrayList, sets the bit and appends c, giving
            // [a,b,c].
            if (!messageList.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = messageList.items;
                    this.bitField0 &= -2;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(messageList.items);
                }
            }
            // Unknown fields are combined into this.c even when items did not change.
            this.c = this.c.b(messageList.unknownFields);
        }

        @Override
        public final c9.a_2.a_3 g_5(c9.d_2 input,
                c9.f_2 extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final c9.h_2.b_2 h_4() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final c9.h_2.b_2 i(c9.h_2 message) {
            mergeFrom((MessageList) message);
            return this;
        }

        public final void mergeFromStream(c9.d_2 input,
                c9.f_2 extensionRegistry) throws IOException {
            MessageList partial = null;
            MessageList parsed;
            try {
                try {
                    MessageList.PARSER.getClass();
                    parsed = new MessageList(input, extensionRegistry);
                } catch (c9.j_2 e) {
                    // Keeps the message built from whatever was read before the failure.
                    partial = (MessageList) e.c;
                    throw e;
                }
            } catch (Throwable t) {
                // The partial message is merged before rethrowing, so the Builder keeps the items
                // read up to the error.
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw t;
            }
            mergeFrom(parsed);
        }

        @Override
        public final c9.p_2.a_2 p(c9.d_2 input,
                c9.f_2 extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }
    }
}
