package d6;

import java.io.Serializable;

// 수신 객체가 없음을 나타내는 값입니다.
public final class NoReceiver implements Serializable {
    /**
     * One shared instance. DataStoreReference passes it as the receiver when there is none.
     */
    public static final NoReceiver k = new NoReceiver();
}
