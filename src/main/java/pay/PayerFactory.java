/*
 * Maps a payment type to its shared payer: 2 is Alipay, 3 is WeChat, 5 is WAP, and anything else
 * gets the payer that reports failure at once.
 */
package pay;

public class PayerFactory {

	
	public static Payer getPayer(int payType) {
		Payer payer;
		switch (payType) {
		case 2:
			payer = AlipayPayer.getInstance();
			break;
		case 3:
			payer = WeChatPayer.getInstance();
			break;
		case 5:
			payer = WapPayer.getInstance();
			break;
		default:
			payer = UnknownPayer.getInstance();
			break;
		}
		return payer;
	}
}
