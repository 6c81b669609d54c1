/*
 * Records outcomes for up to 16 indexed items in one int, where bit k marks index k done and bit
 * k+16 marks it failed. Subclasses report progress through onNext and onError.
 */
package com.pridarix.client.photo;

abstract class StatusTracker {

    int status = 0;

    protected abstract void onNext(int key, String url);

    protected abstract void onError(int key, String url);

    boolean isFinish(int key){
        return (status & 1<<key) != 0;
    }

    boolean isError(int key){
        return (status & 1<<key+16) != 0;
    }

    void setFinish(int key){
        status |= 1<<key;
    }

    void setError(int key){
        status |= 1<<key+16;
    }

    boolean isAllFinish(int length){
        // Shifting the inverted status left by 32-length keeps only the low length bits; for
        // example, length 3 and status 0b111 give 0.
        return ~status << 32-length == 0;
    }

    boolean isAllExecute(int length){
        // Success bits and failure bits are merged, so an index counts as executed when either one
        // is set.
        int result =(status&65535 | status >> 16);
        return ~result  << 32-length == 0;
    }

    int[] getError(){
        int status = this.status >>> 16;
        int[] error = new int[Integer.bitCount(status)];
        int count = 0;
        for (int i=0;i<16;i++){
            if((status & 1<<i) != 0){
                error[count++] = i;
            }
        }
        return error;
    }

    protected int countSuccess(){
       return Integer.bitCount(status  & 65535);
    }
}
