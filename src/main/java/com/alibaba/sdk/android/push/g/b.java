/*
 * Turns a result object into calls on a CommonCallback. The value of result.a() chooses the path.
 * Types 1 and 4 compare result.b() with a fixed success code. Every other type looks up a handler
 * in map b, which yields an error code, a success flag and a message for result.b(). On failure
 * the callback's onFailed runs first, then the private a(String, String) passes the same code and
 * message to the dispatch manager. A null callback is skipped, but that hand-off still happens.
 */
package com.alibaba.sdk.android.push.g;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.HashMap;
import java.util.Map;

public class b {

	public static AmsLogger a_3 = com.alibaba.sdk.android.ams.common.logger.AmsLogger.getLogger("MPS:CallbackConvert");
	/**
	 * Handlers for the fallback branch, keyed by result type; the static block registers only type
	 * 2, so that branch expects a type that has an entry here.
	 */
	public static Map<Integer,com.alibaba.sdk.android.push.f.b> b = new HashMap<Integer, com.alibaba.sdk.android.push.f.b>();
	static{
		
		b.put(2, new com.alibaba.sdk.android.push.f.b(2));
	}
	
	public static void  a(CommonCallback commonCallable,e result){

				int type = result.a();

				if(type  == 1){
					
					if(result.b() == com.alibaba.sdk.android.push.common.a.f.OK.a()){
						//as Success
						if(commonCallable != null){
							commonCallable.onSuccess(result.c());
						}
	
					}else{
						
						//onfailure
						if(commonCallable != null){
							commonCallable.onFailed(String.valueOf(result.b()), result.c());
						}
						
						a(String.valueOf(result.b()), result.c());
					}
					
				}else if(type == 4){
					
					if(result.b() == com.alibaba.sdk.android.push.common.a.e.SUCCESS.a()){
						//as Success
						if(commonCallable != null){
							commonCallable.onSuccess(result.c());
						}
						
					}else{
						
						//onfailure
						if(commonCallable != null){
							commonCallable.onFailed(String.valueOf(result.b()), result.c());
						}
						a(String.valueOf(result.b()), result.c());
					}
					
				}else{
					
					com.alibaba.sdk.android.push.f.b h = b.get(type);
					
					String errCode = h.a(result.b());
					// When the mapped code is the unknown-error code, the raw value is kept
					// alongside it: a raw 507 mapped to code U gives U(507).
					if(errCode.equals(com.alibaba.sdk.android.push.common.a.a.ACCS_UNKNOWN_ERROR.a()))
						errCode+="("+result.b()+")";
					boolean syncResult = h.b(result.b());
					String msg = h.c(result.b());
					
					// The raw result.c() text is appended in angle brackets, so a message m and
					// text t become m<t>.
					msg += "<"+result.c()+">";
					
					a_3.i("[AMS]errorCode:"+errCode + " -- process:"+syncResult+" -- message:"+msg);
					
					// Even on the success path the callback receives the composed message, not the
					// raw result.c().
					if(syncResult){
						
						if(commonCallable != null){
							commonCallable.onSuccess(msg);
						}
					}else{
						
						//onfailure
						if(commonCallable != null){
							commonCallable.onFailed(errCode,msg);
						}
						
						a(errCode, msg);
					}
				}
	}

	/**
	 * The hand-off runs only when both singletons exist, and configManager.b() is passed along as
	 * the third argument.
	 */
	private static void a(String errcode, String errormessage) {
		
		com.alibaba.sdk.android.ams.common.b.b configManager = com.alibaba.sdk.android.ams.common.b.c.a();
		com.alibaba.sdk.android.push.d.a dispatchManager = com.alibaba.sdk.android.push.d.a.a();
		if(dispatchManager != null && configManager != null){
			dispatchManager.a(errcode, errormessage, configManager.b());
		}
	}
	
}
