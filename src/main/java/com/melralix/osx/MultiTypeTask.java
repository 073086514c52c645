/*
 * One task class for four messages chosen by type: 470 sends prot, 480 sends [value, contentType],
 * 490 sends [value, data] and 500 sends [value, extra], with value and extra boxed as Integers.
 * Each constructor fills only the fields its message needs, so a type that doesn't match its
 * constructor sends the unset fields as null or 0.
 */
package com.melralix.osx;

class MultiTypeTask extends NativeTask {

    protected String prot;
    protected String contentType;
    int type;
    int value;
    int extra;
    byte[] data;

    public MultiTypeTask(NativeBrowserCanvas peer, int type, String prot) {
        super(peer);
        this.prot = prot;
        this.type = type;
    }

    public MultiTypeTask(NativeBrowserCanvas peer, int type, int value, String contentType) {
        super(peer);
        this.type = type;
        this.value = value;
        this.contentType = contentType;
    }

    public MultiTypeTask(NativeBrowserCanvas peer, int type, int value, int extra) {
        super(peer);
        this.type = type;
        this.value = value;
        this.extra = extra;
    }

    public MultiTypeTask(NativeBrowserCanvas peer, int type, int value, byte[] data) {
        super(peer);
        this.type = type;
        this.value = value;
        this.data = data;
    }

    /**
     * Returns true, sending nothing, while native state is 0 or for any type outside the four
     * cases; every sent message returns false.
     */
    public boolean task() {
        if (canvas.getNativeState() != 0) {
            switch (type) {
                case 470:
                    canvas.sendMessage(470, prot);
                    return false;
                case 480:
                    // Each case builds a fresh array, so repeated runs never share a payload.
                    Object[] args5 = new Object[2];
                    args5[0] = new Integer(value);
                    args5[1] = contentType;
                    canvas.sendMessage(480, args5);
                    return false;
                case 490:
                    Object[] args4 = new Object[2];
                    args4[0] = new Integer(value);
                    args4[1] = data;
                    canvas.sendMessage(490, args4);
                    return false;
                case 500:
                    Object[] args3 = new Object[2];
                    args3[0] = new Integer(value);
                    args3[1] = new Integer(extra);
                    canvas.sendMessage(500, args3);
                    return false;
                default:
                    return true;
            }
        } else {
            return true;
        }
    }
}
