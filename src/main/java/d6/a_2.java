package d6;

import java.io.Serializable;

// 수신 객체가 없음을 나타내는 값입니다.
public final class a_2 implements Serializable {
    /**
     * One shared instance. k_2 passes it as the receiver when there is none.
     */
    public static final a_2 k = new a_2();
}
