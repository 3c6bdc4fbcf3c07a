/*
 * Holds two fixed JSON texts, one listing image groups and one listing image records, plus file
 * helpers that save remote images into a local folder. Data moves through downImage: it starts one
 * background thread that walks the given groups in order, has Glide fetch each group's groupPath
 * into a local file, and hands that file to copyFile, which streams the bytes to a numbered name
 * in the target folder. createDir can make that folder beforehand, because copyFile never creates
 * missing directories. The methods share no mutable state; each call works only from its
 * arguments, and the errors they catch are printed rather than returned.
 */
package com.garteto.doutu.Models;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Every member is static, and no method here reads IMAGE_JSON or DATA_JSON; the two constants are
 * public text for whichever caller parses them, while the methods form a separate
 * download-and-save path.
 */
public class GifImageUtil {
    /**
     * JSON array built by concatenating string pieces into one compile-time constant. The Java
     * compiler turns the backslash-u escapes into the actual characters, and each backslash-quote
     * into a plain quote, so a JSON parser sees ordinary text. Each element is an object with four
     * string keys: groupLink, groupName, groupPath and groupTitle. The blank and space-only lines
     * between some elements are JSON whitespace that a parser ignores. Most groupPath values end
     * in .gif, but one ends in .jpg, so if that address reaches downImage through getGroupPath it
     * takes the .png branch there.
     */
    public static final String IMAGE_JSON = "[\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/youxitu.html\",\n" +
            "    \"groupName\": \"\u6e38\u620f\u5154\u8868\u60c5\u5305 [\u8001\u5b50\u6e38\u620f\u83dc \u5634\u5df4\u4e0d\u83dc\uff01]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428ly1g19al5q20ug209k09kgny.gif\",\n" +
            "    \"groupTitle\": \"\u6e38\u620f\u5154\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren-18.html\",\n" +
            "    \"groupName\": \"\u718a\u732b\u4eba\u8868\u60c5\u5305 [\u6700\u8fd1\u90a3\u4e2a\u624b\u5934\u6709\u70b9\u7d27 \u6709\u70b9\u7d27]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g1crli5ajjg20g20g2acs.gif\",\n" +
            "    \"groupTitle\": \"\u718a\u732b\u4eba\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/jiwawa.html\",\n" +
            "    \"groupName\": \"\u5409\u5a03\u5a03\u8868\u60c5\u5305 [\u6211\u60f3\u8fd9\u662f\u7528\u8868\u60c5\u5305\u7684\u6700\u9ad8\u5883\u754c]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g101erzdnlg208c098dh2.gif\",\n" +
            "    \"groupTitle\": \"\u5409\u5a03\u5a03\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/dongbeihua.html\",\n" +
            "    \"groupName\": \"\u4e1c\u5317\u8bdd\u65b9\u8a00\u8868\u60c5\u5305 [\u5b66\u4f1a\u4f60\u5c31\u662f\u534a\u4e2a\u4e1c\u5317\u4eba]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g0t2ptmtutg202802ojra.gif\",\n" +
            "    \"groupTitle\": \"\u4e1c\u5317\u8bdd\u65b9\u8a00\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/jianbihua.html\",\n" +
            "    \"groupName\": \"\u7b80\u7b14\u753b\u8868\u60c5\u5305 [\u770b\u4f3c\u7b80\u5355\uff0c\u7528\u8d77\u6765\u53ef\u6709\u610f\u601d\u4e86]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g0gvwh22khg205l05lt8p.gif\",\n" +
            "    \"groupTitle\": \"\u7b80\u7b14\u753b\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/huixuanti.html\",\n" +
            "    \"groupName\": \"\u56de\u65cb\u8e22\u8868\u60c5\u5305 [\u6211\u662f\u53d7\u8fc7\u4e25\u683c\u8bad\u7ec3\u7684]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g05xdiz1dvg20b00acgny.gif\",\n" +
            "    \"groupTitle\": \"\u56de\u65cb\u8e22\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shayu.html\",\n" +
            "    \"groupName\": \"\u9ca8\u9c7c\u8868\u60c5\u5305 [\u4f60\u4e0d\u5982\u9ca8\u4e86\u6211\u554a]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g0588j8kobg20u00u0asz.gif\",\n" +
            "    \"groupTitle\": \"\u9ca8\u9c7c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/yuehoujifen.html\",\n" +
            "    \"groupName\": \"\u9605\u540e\u5373\u711a\u8868\u60c5\u5305 [\u6bd4\u64a4\u56de\u6d88\u606f\u8fd8\u5b9e\u7528\u7684\u6587\u5b57\u71c3\u70e7] \u5168\u5957100\u5f20\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1g02sgumofrg20fp04gtvl.gif\",\n" +
            "    \"groupTitle\": \"\u9605\u540e\u5373\u711a\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shishi.html\",\n" +
            "    \"groupName\": \"\u5c4e\u5c4e\u8868\u60c5\u5305 [\u4e00\u548c\u4f60\u8bf4\u8bdd\u6211\u5c31\u6ee1\u5c4f\u5e55\u7684\u5c4e\u5c4e]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fzy78prl1eg206o03cmyq.gif\",\n" +
            "    \"groupTitle\": \"\u5c4e\u5c4e\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/gifxiaobiaoqing.html\",\n" +
            "    \"groupName\": \"GIF\u5c0f\u8868\u60c5\u5305 [\u4e3a\u5c0f\u8868\u60c5\u63a7\u6536\u96c6\u7684\u53ef\u7231\u8ff7\u4f60\u52a8\u6001\u8868\u60c5\u5305]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fzkigwctyeg301o01owem.gif\",\n" +
            "    \"groupTitle\": \"GIF\u5c0f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/xiaoren-2.html\",\n" +
            "    \"groupName\": \"\u5c0f\u4eba\u8868\u60c5\u5305 [\u65e5\u5e38\u559d\u8336 \u770b\u4e66 \u6253\u67b6]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fz9xvcn4p2g201p028mx0.gif\",\n" +
            "    \"groupTitle\": \"\u5c0f\u4eba\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            " \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/niyoubuting.html\",\n" +
            "    \"groupName\": \"\u8bf4\u4e86\u4f60\u53c8\u4e0d\u542c\u8868\u60c5\u5305 [\u542c\u4e86\u4f60\u53c8\u4e0d\u61c2 \u61c2\u4e86\u4f60\u53c8\u4e0d\u505a\u5b8c\u6574\u7248]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fz2pzl5w3tg209d09qjsz.gif\",\n" +
            "    \"groupTitle\": \"\u8bf4\u4e86\u4f60\u53c8\u4e0d\u542c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/ma.html\",\n" +
            "    \"groupName\": \"\u6c99\u96d5\u9a6c\u8868\u60c5\u5305 [\u6015\u4f60\u5417\uff01\u5e72\u4e00\u67b6\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fykn69809xg202a02q0sp.gif\",\n" +
            "    \"groupTitle\": \"\u6c99\u96d5\u9a6c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/dangqiuqian.html\",\n" +
            "    \"groupName\": \"\u8361\u79cb\u5343\u8868\u60c5\u5305 [\u597d\u55e8\u54df \u611f\u89c9\u4eba\u751f\u5df2\u7ecf\u5230\u8fbe\u4e86\u9ad8\u6f6e]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fykn6orrejg207i07iglk.gif\",\n" +
            "    \"groupTitle\": \"\u8361\u79cb\u5343\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/laonian.html\",\n" +
            "    \"groupName\": \"\u8001\u5e74\u751f\u6d3b\u8868\u60c5\u5305GIF [\u4e00\u4e2a\u8001\u5e74\u4eba\u68a6\u60f3\u4e2d\u7684\u7406\u60f3\u751f\u6d3b]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fykn68m4bhg207e07e1b6.gif\",\n" +
            "    \"groupTitle\": \"\u8001\u5e74\u751f\u6d3b\u8868\u60c5\u5305GIF \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/baiseyazi.html\",\n" +
            "    \"groupName\": \"\u767d\u8272\u9e2d\u5b50\u8868\u60c5\u5305 [\u560e\u560e\u560e\u560e... \u4ee5\u9e45\u4f20\u9e45]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fycjysphgug209q09qdgr.gif\",\n" +
            "    \"groupTitle\": \"\u767d\u8272\u9e2d\u5b50\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shengdanjie.html\",\n" +
            "    \"groupName\": \"\u5723\u8bde\u8282\u8868\u60c5\u5305 [\u5723\u8bde\u8282 \u6211\u4e00\u4e2a\u4eba\u73a9]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fyizyd3aj2g208s08wq4j.gif\",\n" +
            "    \"groupTitle\": \"\u5723\u8bde\u8282\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/wulian.html\",\n" +
            "    \"groupName\": \"\u571f\u8c6a\u6342\u8138\u8868\u60c5\u5305 [\u5047\u88c5\u6342\u8138\uff0c\u5b9e\u9645\u662f\u5728\u70ab\u5bcc]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fyck04fin7g206o06oweq.gif\",\n" +
            "    \"groupTitle\": \"\u571f\u8c6a\u6342\u8138\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shadiaogougou.html\",\n" +
            "    \"groupName\": \"\u6c99\u96d5\u72d7\u72d7\u8868\u60c5\u5305 [\u5927\u5bb6\u90fd\u542c\u6211\u8bf4\uff0c\u4f60\u4eec\u90fd\u662f\u72d7]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fxu1jutugbg309q09qgnr.gif\",\n" +
            "    \"groupTitle\": \"\u6c99\u96d5\u72d7\u72d7\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/yingwu.html\",\n" +
            "    \"groupName\": \"\u7eff\u9e66\u9e49\u8868\u60c5\u5305GIF [\u6c99\u96d5\u4e00\u6837\u6447\u5934 \u8e66\u8fea \u8f6c\u5708\u5708...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fx7i9os9beg2040040no7.gif\",\n" +
            "    \"groupTitle\": \"\u7eff\u9e66\u9e49\u8868\u60c5\u5305GIF \"\n" +
            "  },\n" +
            " \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/maomi.html\",\n" +
            "    \"groupName\": \"\u732b\u54aa\u5e26\u5b57\u8868\u60c5\u5305[\u6700\u8fd1\u5f88\u706b\u7684\u8868\u60c5\u5305\u732b\u90fd\u5728\u8fd9\u91cc]\u5168\u5957200\u5f20\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fx7lqxi17ag20u00te7in.gif\",\n" +
            "    \"groupTitle\": \"\u732b\u54aa\u5e26\u5b57\u8868\u60c5\u5305\"\n" +
            "  },\n" +
            "\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shengqi.html\",\n" +
            "    \"groupName\": \"\u5bf9\u7537\u670b\u53cb\u751f\u6c14\u8868\u60c5\u5305 [\u591a\u559d\u70ed\u6c34\uff0c\u6765\uff0c\u4f60\u4e5f\u8bd5\u8bd5]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fx0tqewadjg20c8085t9k.gif\",\n" +
            "    \"groupTitle\": \"\u5bf9\u7537\u670b\u53cb\u751f\u6c14\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/chijima.html\",\n" +
            "    \"groupName\": \"\u5403\u9e21\u5417\u8868\u60c5\u5305 [\u6211\u5728\u952e\u76d8\u4e0a\u6492\u628a\u7c73 \u9e21\u90fd\u6bd4\u4f60\u8d70\u4f4d\u9a9a]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fx0tqarrn4g20c80c5myv.gif\",\n" +
            "    \"groupTitle\": \"\u5403\u9e21\u5417\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            " \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/wugong.html\",\n" +
            "    \"groupName\": \"\u6b66\u529f\u62db\u5f0f\u8868\u60c5\u5305 [\u91d1\u521a\u4f0f\u864e\u5200 \u96ea\u5c71\u5251\u6cd5 \u6cf0\u5c71\u538b\u9876...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwuyexjwqeg204q04gt8s.gif\",\n" +
            "    \"groupTitle\": \"\u6b66\u529f\u62db\u5f0f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/jiehunzheng.html\",\n" +
            "    \"groupName\": \"\u5b98\u5ba3\u7ed3\u5a5a\u8bc1\u8868\u60c5\u5305 [\u8d2b\u56f0\u8bc1 \u6211 \u52a0\u73ed\u8bc1 \u6211 \u80a5\u5b85\u8bc1 \u6211...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwuyenqg8fg20c808w0u4.gif\",\n" +
            "    \"groupTitle\": \"\u5b98\u5ba3\u7ed3\u5a5a\u8bc1\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/tuanzi.html\",\n" +
            "    \"groupName\": \"\u718a\u732b\u56e2\u5b50\u8868\u60c5\u5305 [mua~ \u4e00\u5927\u53e3\u4eb2\u4eb2]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwpzt3dorag2068068wus.gif\",\n" +
            "    \"groupTitle\": \"\u718a\u732b\u56e2\u5b50\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/yijiankaiqi.html\",\n" +
            "    \"groupName\": \"\u4e00\u952e\u5f00\u542f\u8868\u60c5\u5305 [\u5f00\u59cb\u5931\u7720 \u5f00\u59cb\u604b\u7231 \u5f00\u59cb\u81ea\u95ed...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwpztpr4oag209q09qmx6.gif\",\n" +
            "    \"groupTitle\": \"\u4e00\u952e\u5f00\u542f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/qidao.html\",\n" +
            "    \"groupName\": \"\u7948\u7977\u8868\u60c5\u5305 [\u5438\u5f15\u5bcc\u5a46 \u8d50\u6211\u5de8\u6b3e]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwf6kgz53yg206o06o3yp.gif\",\n" +
            "    \"groupTitle\": \"\u7948\u7977\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/bailefoleng.html\",\n" +
            "    \"groupName\": \"\u767d\u4e86\u5426\u51b7\u8868\u60c5\u5305 [\u4e70\u4e86\u5426\u51b7 \u5426\u51b7  \u4e70\u4e86\u5426\u51b7 why]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fwf6ky22fng209q07wt9h.gif\",\n" +
            "    \"groupTitle\": \"\u767d\u4e86\u5426\u51b7\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shadiaoo.html\",\n" +
            "    \"groupName\": \"\u6c99\u96d5\u8868\u60c5\u5305 [\u7537\u53cb\u4e0d\u78b0\u6211 \u6211\u6781\u5176\u7684\u75d2]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3nebg1mqg20c80bxwfq.gif\",\n" +
            "    \"groupTitle\": \"\u6c99\u96d5\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/zihei.html\",\n" +
            "    \"groupName\": \"\u81ea\u9ed1\u8868\u60c5\u5305 [\u6709\u94b1+\u597d\u770b=\u522b\u4eba]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3ne6aiv8g205k05kglg.gif\",\n" +
            "    \"groupTitle\": \"\u81ea\u9ed1\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/meiyan.html\",\n" +
            "    \"groupName\": \"\u7f8e\u989c\u6ee4\u955c\u8868\u60c5\u5305 [\u9996\u5148\u6211\u957f\u8fd9\u4e2a\u903c\u6837 \u73b0\u5728\u662f\u5f00\u4e86\u6ee4\u955c]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3ndzpw74g20c80c0abl.gif\",\n" +
            "    \"groupTitle\": \"\u7f8e\u989c\u6ee4\u955c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/bengdi.html\",\n" +
            "    \"groupName\": \"\u8e66\u8fea\u8868\u60c5\u5305GIF [\u4e0d\u5982\u8df3\u821e \u8c08\u604b\u7231\u4e0d\u5982\u8df3\u821e]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3nd5a6qcg208c06ie0y.gif\",\n" +
            "    \"groupTitle\": \"\u8e66\u8fea\u8868\u60c5\u5305GIF \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/zisha.html\",\n" +
            "    \"groupName\": \"\u81ea\u6740\u8868\u60c5\u5305 [\u53ea\u8981\u6211\u6263\u4e0b\u6273\u673a \u7fa4\u91cc\u5c31\u53ea\u5269\u4e0b\u5bcc\u5bb6\u5b50\u5f1f\u4e86]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fw3ne3jd22g205i03o74c.gif\",\n" +
            "    \"groupTitle\": \"\u81ea\u6740\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/zilian.html\",\n" +
            "    \"groupName\": \"\u81ea\u604b\u8868\u60c5\u5305 [\u6211\u8fd9\u4e48\u5e05\u4e0d\u4f1a\u5f71\u54cd\u6211\u4eec\u4ea4\u6d41\u5427\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvrqifx3qsg206y06yaa3.gif\",\n" +
            "    \"groupTitle\": \"\u81ea\u604b\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/jiguangjian.html\",\n" +
            "    \"groupName\": \"\u6fc0\u5149\u5251\u8868\u60c5\u5305GIF [\u4e00\u7fa4\u52a8\u7269\u52a0\u7279\u6548\u4e92\u76f8\u53ae\u6740\u780d\u4eba]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvrqhx1qgrg206o05en95.gif\",\n" +
            "    \"groupTitle\": \"\u6fc0\u5149\u5251\u8868\u60c5\u5305GIF \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/quanyuaneren.html\",\n" +
            "    \"groupName\": \"\u5168\u5458\u6076\u4eba\u8868\u60c5\u5305 [\u5168\u5458\u6076\u4eba\u662f\u4ec0\u4e48\u6897\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvrqi4f5d1g206y06yt8q.gif\",\n" +
            "    \"groupTitle\": \"\u5168\u5458\u6076\u4eba\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/nannv.html\",\n" +
            "    \"groupName\": \"\u7537\u5973\u4e92\u603c\u8868\u60c5\u5305 [\u5475\uff01\u7537\u4eba \u5475\uff01\u5973\u4eba] \u5168\u5957150\u5f20\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvni7jm5e3g206y06bt9g.gif\",\n" +
            "    \"groupTitle\": \"\u7537\u5973\u4e92\u603c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            " \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/duocaimianmo.html\",\n" +
            "    \"groupName\": \"\u591a\u5f69\u9762\u819c\u8868\u60c5\u5305 [\u706b\u5c71\u6ce5\u3001\u73bb\u5c3f\u9178\u3001\u767e\u96c0\u7f9a\u3001\u5c4e]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvi7d05362g204w04gglk.gif\",\n" +
            "    \"groupTitle\": \"\u591a\u5f69\u9762\u819c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shenfu.html\",\n" +
            "    \"groupName\": \"\u795e\u7236\u8868\u60c5\u5305 [\u963f\u95e8 \u963f\u5c45 \u963f\u897f\u5427 \u963f\u73cd\u7231\u4e0a\u4e86\u963f\u5f3a...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvby5t4ugkg206y069mxk.gif\",\n" +
            "    \"groupTitle\": \"\u795e\u7236\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/nidiankai.html\",\n" +
            "    \"groupName\": \"\u4f60\u70b9\u5f00\u8868\u60c5\u5305 [\u4f60\u70b9\u5f00 \u5c31\u505a\u6211\u5973\u670b\u53cb]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fvby56s807j20hs035t8n.jpg\",\n" +
            "    \"groupTitle\": \"\u4f60\u70b9\u5f00\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/chaozhuai.html\",\n" +
            "    \"groupName\": \"\u8d85\u62fd\u7684\u8868\u60c5\u5305 [\u8981\u4f60\u7ba1 \u4f60\u80fd\u4e0d\u80fd\u522b\u8bf4\u8bdd]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuzwe5zk9dg203k02wjrf.gif\",\n" +
            "    \"groupTitle\": \"\u8d85\u62fd\u7684\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/kaixuela.html\",\n" +
            "    \"groupName\": \"\u5f00\u5b66\u5566\u8868\u60c5\u5305 [\u5bb6\u957f\uff1a\u5f00\u5b66\uff1f\u53ef\u771f\u662f\u4e2a\u597d\u6d88\u606f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuzwe3vx40g206o06owet.gif\",\n" +
            "    \"groupTitle\": \"\u5f00\u5b66\u5566\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            " \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/tuosai.html\",\n" +
            "    \"groupName\": \"\u6258\u816e\u7684\u8868\u60c5\u5305 [\u5934\u6234\u7740\u4e0d\u9508\u94a2\u94c1\u6876 \u6c89\u601d...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuzwe06i9cg201e01mdfo.gif\",\n" +
            "    \"groupTitle\": \"\u6258\u816e\u7684\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/changlian.html\",\n" +
            "    \"groupName\": \"\u957f\u8138\u718a\u732b\u4eba\u8868\u60c5\u5305 [\u5927\u8138\u5927\u8138\u4e0b\u96e8\u4e0d\u6101]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuqhtzh5xag20dx0e0gos.gif\",\n" +
            "    \"groupTitle\": \"\u957f\u8138\u718a\u732b\u4eba\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/huabuduoshuo.html\",\n" +
            "    \"groupName\": \"\u8bdd\u4e0d\u591a\u8bf4\u8868\u60c5\u5305 [\u6254\u4e2a\u624b\u96f7 \u544a\u8f9e~]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuzwef4dreg202i02iq2t.gif\",\n" +
            "    \"groupTitle\": \"\u8bdd\u4e0d\u591a\u8bf4\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/wanghouyusheng.html\",\n" +
            "    \"groupName\": \"\u5f80\u540e\u4f59\u751f\u8868\u60c5\u5305 [\u5f80\u540e\u4f59\u751f \u505a\u996d\u662f\u4f60 \u9ec4\u8138\u5a46\u4e5f\u662f\u4f60 \u751f\u5a03\u662f\u4f60...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuqhu4jf1bg206y06yt90.gif\",\n" +
            "    \"groupTitle\": \"\u5f80\u540e\u4f59\u751f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/lianhua.html\",\n" +
            "    \"groupName\": \"\u83b2\u82b1\u8868\u60c5\u5305 [\u5fc3\u5982\u6b62\u6c34 \u5927\u5f7b\u5927\u609f \u8bf4\u4f60\u5988\u5462\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuqhwl9remg205k05k0t3.gif\",\n" +
            "    \"groupTitle\": \"\u83b2\u82b1\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/mianmo.html\",\n" +
            "    \"groupName\": \"\u718a\u732b\u4eba\u6577\u9762\u819c\u8868\u60c5\u5305 [\u73bb\u5c3f\u9178\u3001\u706b\u5c71\u6ce5\u3001\u6c34\u5bc6\u7801\u3001\u819c\u6cd5\u4e16\u5bb6\uff1f\uff1f\uff1f\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuqjcir4l3g202s02yglm.gif\",\n" +
            "    \"groupTitle\": \"\u718a\u732b\u4eba\u6577\u9762\u819c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/psychosis.html\",\n" +
            "    \"groupName\": \"\u7cbe\u795e\u75c5\u8868\u60c5\u5305 [\u6211\u662f\u7cbe\u795e\u75c5\u4e09\u53f7]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuksdeqi1fg20b30dvq3v.gif\",\n" +
            "    \"groupTitle\": \"\u7cbe\u795e\u75c5\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/dog.html\",\n" +
            "    \"groupName\": \"\u72d7\u5b50\u8868\u60c5\u5305 [\u8868\u9762\u7a33\u5982\u72d7 \u5185\u5fc3\u614c\u5f97\u4e00\u6279]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fuksdtw524g209q09qabw.gif\",\n" +
            "    \"groupTitle\": \"\u72d7\u5b50\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/zhuzhu.html\",\n" +
            "    \"groupName\": \"\u7c89\u7ea2\u732a\u732a\u62ff\u67aa\u8868\u60c5\u5305 [\u6211\u662f\u4e00\u4e2a\u6ca1\u6709\u611f\u60c5\u7684\u6740\u624b \u6211\u4e5f\u662f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fu95hgp1j9g308c07edgm.gif\",\n" +
            "    \"groupTitle\": \"\u7c89\u7ea2\u732a\u732a\u62ff\u67aa\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/toufa.html\",\n" +
            "    \"groupName\": \"\u8131\u53d1\u8868\u60c5\u5305 [\u6ca1\u89c1\u8fc7\u7a7a\u6c14\u5218\u6d77\u5417\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fu539c7pj4g306o06ot8w.gif\",\n" +
            "    \"groupTitle\": \"\u8131\u53d1\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/danshengou.html\",\n" +
            "    \"groupName\": \"\u5355\u8eab\u8868\u60c5\u5305\u5e26\u5b57 [\u8c08\u4ec0\u4e48\u604b\u7231 \u662f\u96f6\u98df\u4e0d\u597d\u5403\u5417\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1ftvzlssmo4g209q09bwfi.gif\",\n" +
            "    \"groupTitle\": \"\u5355\u8eab\u8868\u60c5\u5305\u5e26\u5b57 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shuiguo.html\",\n" +
            "    \"groupName\": \"\u6c34\u679c\u6d41\u6cea\u8868\u60c5\u5305 [\u4eca\u5929\u6211\u662f\u81ed\u5c41\u6162\u72d7\uff0c\u6211\u4e0d\u6d41\u6cea\u53ea\u662f\u9a82\u4eba]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1ftu24u4xnng209q09qgmg.gif\",\n" +
            "    \"groupTitle\": \"\u6c34\u679c\u6d41\u6cea\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/98k.html\",\n" +
            "    \"groupName\": \"\u5403\u9e21\u8868\u60c5\u5305 [\u5927\u54e5\u5feb\u9012\u4e0d\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/6a04b428gy1fts9fc8mgbg20br0bhq4f.gif\",\n" +
            "    \"groupTitle\": \"\u5403\u9e21\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/fenhong.html\",\n" +
            "    \"groupName\": \"\u7c89\u7ea2\u8868\u60c5\u5305 [\u5c0f\u54e5\u54e5\u804a\u5929\u5417\uff1f\u6211\u5077\u6211\u8001\u516c\u94b1\u517b\u4f60]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ftl9c6busbg30k00f2q6v.gif\",\n" +
            "    \"groupTitle\": \"\u7c89\u7ea2\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/cnm.html\",\n" +
            "    \"groupName\": \"\u5403\u67e0\u6aac\u8868\u60c5\u5305 [\u4f60\u5fd9\u5427 \u6211\u5403\u67e0\u6aac NMB WCNM]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fth9h25hd2g30b407umyq.gif\",\n" +
            "    \"groupTitle\": \"\u5403\u67e0\u6aac\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            " \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/fangdu.html\",\n" +
            "    \"groupName\": \"\u6df1\u591c\u653e\u6bd2\u8868\u60c5\u5305 [\u597d\u597d\u51cf\u80a5 \u52a0\u6cb9 \u4e00\u5b9a\u4f1a\u7626\u7684\uff01]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ftdagm2qgbg30b40b4n04.gif\",\n" +
            "    \"groupTitle\": \"\u6df1\u591c\u653e\u6bd2\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/taoqiangqiang.html\",\n" +
            "    \"groupName\": \"\u638f\u67aa\u67aa\u4e0a\u819b\u8868\u60c5\u5305 [\u54e6(\u30ce\u2299\u03c9\u2299)\u30ce\u56af \u5b8c\u86cb \u6c38\u522b\uff01]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft8sxxnrleg3044044749.gif\",\n" +
            "    \"groupTitle\": \"\u638f\u67aa\u67aa\u4e0a\u819b\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shadiao.html\",\n" +
            "    \"groupName\": \"\u6c99\u96d5\u52a8\u56fe\u8868\u60c5\u5305 [\u6700\u8fd1\u5f88\u6d41\u884c\u7684\u6c99\u96d5\u52a8\u7269\u8868\u60c5\u5305]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft7lsonn1vg306o05u0vo.gif\",\n" +
            "    \"groupTitle\": \"\u6c99\u96d5\u52a8\u56fe\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/yaohuang.html\",\n" +
            "    \"groupName\": \"\u718a\u732b\u6447\u6643\u8868\u60c5\u5305 [\u62b1\u7740\u4e1c\u897f\u6765\u573a\u793e\u4f1a\u6447]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft7lrvo0ilg302s02s3z5.gif\",\n" +
            "    \"groupTitle\": \"\u718a\u732b\u6447\u6643\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/gaoao.html\",\n" +
            "    \"groupName\": \"\u9ad8\u50b2\u5927\u957f\u817f\u8868\u60c5\u5305 [\u4f60\u7684\u9ad8\u50b2\uff0c\u6211\u9ad8\u6500\u4e0d\u8d77]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft45b5hmmyg306o06o3ye.gif\",\n" +
            "    \"groupTitle\": \"\u9ad8\u50b2\u5927\u957f\u817f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/fanyi.html\",\n" +
            "    \"groupName\": \"\u7ffb\u8bd1\u8868\u60c5\u5305 [\u7cfb\u7edf\u81ea\u52a8\u5b8c\u6210\u7ffb\u8bd1\u4e2d...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft45blzcogg308y06ut8x.gif\",\n" +
            "    \"groupTitle\": \"\u7ffb\u8bd1\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/chiyidian.html\",\n" +
            "    \"groupName\": \"\u5403\u4e00\u70b9\u8868\u60c5\u5305 [\u6211\u80fd\u5403\u4f60\u7684\u897f\u74dc\u5417\uff1f\u5c31\u4e00\u52fa]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft45bfp9pjg309q09qgnj.gif\",\n" +
            "    \"groupTitle\": \"\u5403\u4e00\u70b9\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/katongxiaoren.html\",\n" +
            "    \"groupName\": \"\u5361\u901a\u5c0f\u4eba\u8868\u60c5\u5305 [\u5176\u5b9e\u6211\u672c\u5e94\u8be5\u662f\u4e2a\u5934\u50cf]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ft0nxrrtreg30ci0ckq2w.gif\",\n" +
            "    \"groupTitle\": \"\u5361\u901a\u5c0f\u4eba\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/king-of-the-hill.html\",\n" +
            "    \"groupName\": \"\u4e61\u5df4\u4f6c\u9c8d\u6bd4\u5e0c\u5c14\u8868\u60c5\u5305 [\u8001\u5a46 \u4f60\u8f9b\u82e6\u4e86]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsq7m2qgh3g30c80c4n02.gif\",\n" +
            "    \"groupTitle\": \"\u4e61\u5df4\u4f6c\u9c8d\u6bd4\u5e0c\u5c14\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/lingfu.html\",\n" +
            "    \"groupName\": \"\u4e00\u7eb8\u7075\u7b26\u8868\u60c5\u5305 [\u8bf7\u6211\u5403\u996d\u7b26 \u62c9\u9ed1\u7b26 \u53d8\u732a\u7b26...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsq7mgj4k4g306o06ot9a.gif\",\n" +
            "    \"groupTitle\": \"\u4e00\u7eb8\u7075\u7b26\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/yaobai.html\",\n" +
            "    \"groupName\": \"\u6447\u6446dj\u52a8\u6001\u8868\u60c5\u5305 [\u4e00\u7ec4\u9b54\u6027\u7684\u8282\u594f\u6643\u52a8\u5c0f\u4eba]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsny8xz55jg3064064jup.gif\",\n" +
            "    \"groupTitle\": \"\u6447\u6446dj\u52a8\u6001\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/duda.html\",\n" +
            "    \"groupName\": \"\u793e\u4f1a\u6bd2\u6253\u718a\u732b\u8868\u60c5\u5305 [\u4f60\u662f\u6ca1\u6328\u8fc7\u63cd\u5417?]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsnx57yuq6g306o06omx9.gif\",\n" +
            "    \"groupTitle\": \"\u793e\u4f1a\u6bd2\u6253\u718a\u732b\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/worldcup.html\",\n" +
            "    \"groupName\": \"\u4e16\u754c\u676f\u8868\u60c5\u5305 [\u5fb7\u56fd\u5fc5\u80dc \u963f\u6839\u5ef7\u5fc5\u80dc \u897f\u73ed\u7259\u5fc5\u80dc \u5df4\u897f\u5fc5\u80dc...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fskbcjmf4ng311z10djwp.gif\",\n" +
            "    \"groupTitle\": \"\u4e16\u754c\u676f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shoushi-2.html\",\n" +
            "    \"groupName\": \"\u718a\u732b\u4eba\u624b\u52bf\u8868\u60c5\u5305 [\u4f60\u8bf4\u8c01\u7684\u624b\u50cf\u6994\u5934\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsjfmbfsjng305k05k747.gif\",\n" +
            "    \"groupTitle\": \"\u718a\u732b\u4eba\u624b\u52bf\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren-16.html\",\n" +
            "    \"groupName\": \"\u718a\u732b\u4eba\u8868\u60c5\u5305 [\u62a0\u811a\u811a \u63a8\u955c\u955c \u53c9\u624b\u624b \u7fd8\u811a\u811a...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsfxz1ymmng302c01wwed.gif\",\n" +
            "    \"groupTitle\": \"\u718a\u732b\u4eba\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/fifaworldcuptrophy.html\",\n" +
            "    \"groupName\": \"2018\u5e74\u4e16\u754c\u676f\u8868\u60c5\u5305 [\u5404\u56fd\u8868\u60c5\u90fd\u6709 \u4e16\u754c\u676f\u52a0\u6cb9\uff01]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsfvwvod2ag306o06ogmo.gif\",\n" +
            "    \"groupTitle\": \"2018\u5e74\u4e16\u754c\u676f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/guancai.html\",\n" +
            "    \"groupName\": \"\u8eba\u68fa\u6750\u8868\u60c5\u5305 [\u88ab\u5b89\u6392\u7684\u660e\u660e\u767d\u767d\u7684]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fsdgxsaduug306o06ojru.gif\",\n" +
            "    \"groupTitle\": \"\u8eba\u68fa\u6750\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            " \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/xiaobiaoqing.html\",\n" +
            "    \"groupName\": \"\u5c0f\u8868\u60c5\u5305 [\u4e0d\u662f\u5f88\u61c2\u4f60\u4eec\u57fa\u4f6c]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fs3x75j4vng303i02jjrb.gif\",\n" +
            "    \"groupTitle\": \"\u5c0f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren-14.html\",\n" +
            "    \"groupName\": \"\u4f60\u8bf4\u7684\u5bf9\u718a\u732b\u8868\u60c5\u5305 [\u4f60\u8bf4\u7684\u5bf9\uff0c\u90fd\u542c\u4f60\u7684]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1frp7agmu0lg309q09qjsq.gif\",\n" +
            "    \"groupTitle\": \"\u4f60\u8bf4\u7684\u5bf9\u718a\u732b\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren-13.html\",\n" +
            "    \"groupName\": \"\u718a\u732b\u4eba\u6478\u8033\u6735\u8868\u60c5\u5305 [\u5c0f\u718a\u732b\u62ff\u4e0b\u4e86\u8033\u673a]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1frljk6yzicg304t04bdfy.gif\",\n" +
            "    \"groupTitle\": \"\u718a\u732b\u4eba\u6478\u8033\u6735\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shichong.html\",\n" +
            "    \"groupName\": \"\u5931\u5ba0\u8868\u60c5\u5305 [\u5c0f\u5973\u5b50\u4e0d\u624d \u672a\u5f97\u516c\u5b50\u9752\u7750]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqrff7t9iqg309q09m75a.gif\",\n" +
            "    \"groupTitle\": \"\u5931\u5ba0\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/lanhuazhi.html\",\n" +
            "    \"groupName\": \"\u7fd8\u5170\u82b1\u6307\u7684\u8868\u60c5\u5305 [\u6b7b\u9b3c \u4f60\u574f\u574f \u53d8\u732a\u513f \u8ba8\u538c~ \u8d70\u5f00\u5566...]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqkg47t2mug302h03cq2w.gif\",\n" +
            "    \"groupTitle\": \"\u7fd8\u5170\u82b1\u6307\u7684\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shenghuo.html\",\n" +
            "    \"groupName\": \"\u751f\u6d3b\u4e0e\u6211\u8868\u60c5\u5305 [\u88ab\u751f\u6d3b\u5265\u4e0b\u6240\u6709\u5c0a\u4e25]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqkg4dh4urg30j60ieq95.gif\",\n" +
            "    \"groupTitle\": \"\u751f\u6d3b\u4e0e\u6211\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/qinu-2.html\",\n" +
            "    \"groupName\": \"\u59bb\u5974\u8868\u60c5\u5305 [\u50cf\u4f60\u8fd9\u79cd\u4eba \u8fde\u6211\u5ab3\u5987\u4e00\u6839\u6bdb\u90fd\u6bd4\u4e0d\u4e0a]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqifon2h2vg305k05kt8l.gif\",\n" +
            "    \"groupTitle\": \"\u59bb\u5974\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/weisuomeng-2.html\",\n" +
            "    \"groupName\": \"\u7325\u7410\u840c\u8868\u60c5\u5305 [\u52a8\u6001\u7325\u7410\u840c\u5c0f\u5c3a\u5bf8\u5c0f\u4ebaGIF\u5168\u5957110\u5f20]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fqaaxbhxxlg301a01c3ya.gif\",\n" +
            "    \"groupTitle\": \"\u7325\u7410\u840c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shehuiren.html\",\n" +
            "    \"groupName\": \"\u793e\u4f1a\u4eba\u8868\u60c5\u5305 [\u6211\u662f\u793e\u4f1a\u4eba\u4f60\u60f9\u4e0d\u8d77\uff01]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fp2iha6x10g303e05i0ss.gif\",\n" +
            "    \"groupTitle\": \"\u793e\u4f1a\u4eba\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/luoxiong.html\",\n" +
            "    \"groupName\": \"\u54b1\u4eec\u88f8\u718a\u7325\u7410\u8868\u60c5\u5305 [\u6211\u624d\u4e24\u767e\u65a4\u800c\u5df2]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fnfzdzw25gg308808cq3t.gif\",\n" +
            "    \"groupTitle\": \"\u54b1\u4eec\u88f8\u718a\u7325\u7410\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/weisuomao-2.html\",\n" +
            "    \"groupName\": \"\u7325\u7410\u732b\u4eba\u8138\u8868\u60c5\u5305 [\u5c0f\u5c3a\u5bf8\u81ea\u5e26\u9b54\u6027\u7684\u8868\u60c5\u5305]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fnfzec15zsg302o02oweb.gif\",\n" +
            "    \"groupTitle\": \"\u7325\u7410\u732b\u4eba\u8138\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/yingyingying.html\",\n" +
            "    \"groupName\": \"\u5624\u5624\u5624\u8868\u60c5\u5305 [\u6ed1\u7a3d \u767e\u53d8\u5c0f\u5624 \u7535\u5624\u4e4b\u738b]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fnd0vidd5gg304l0593yl.gif\",\n" +
            "    \"groupTitle\": \"\u5624\u5624\u5624\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaotou.html\",\n" +
            "    \"groupName\": \"\u718a\u732b\u5934\u8868\u60c5\u5305 [\u4e0d\u80fd\u5077\u7535\u74f6\u8f66\u517b\u4f60\u4e86]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fnd0vdo2bmg306o06ojrc.gif\",\n" +
            "    \"groupTitle\": \"\u718a\u732b\u5934\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/caifang.html\",\n" +
            "    \"groupName\": \"\u91c7\u8bbf\u8868\u60c5\u5305 [\u6765\u6765\u6765 \u8bdd\u7b52\u7ed9\u4f60]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fmhg8ncns9g308c08ct8z.gif\",\n" +
            "    \"groupTitle\": \"\u91c7\u8bbf\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/xiongmaoren.html\",\n" +
            "    \"groupName\": \"\u718a\u732b\u4eba\u52a8\u6001\u8868\u60c5\u5305 [\u51b7\u7684\u745f\u745f\u53d1\u6296]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fmdsqikbm4g306o06otw1.gif\",\n" +
            "    \"groupTitle\": \"\u718a\u732b\u4eba\u52a8\u6001\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/yiwen.html\",\n" +
            "    \"groupName\": \"\u7591\u95ee\u5c0f\u4eba\u8868\u60c5\u5305 [\u554a\uff1f\u54e6\uff1f\u5455\uff1f\u5509\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fmdsq4xrj1g301j01hmwx.gif\",\n" +
            "    \"groupTitle\": \"\u7591\u95ee\u5c0f\u4eba\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/zhaoshi.html\",\n" +
            "    \"groupName\": \"\u6b66\u529f\u62db\u5f0f\u8868\u60c5\u5305 [\u592a\u6781\u5f20\u4e09\u4e30 \u8bf7\u8d50\u6559]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fjeld9xh81g304g0393z8.gif\",\n" +
            "    \"groupTitle\": \"\u6b66\u529f\u62db\u5f0f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/nihenruo.html\",\n" +
            "    \"groupName\": \"\u4f60\u5f88\u5f31\u8868\u60c5\u5305 [\u62dc\u6258,\u4f60\u5f88\u5f31\u5509\u4ec0\u4e48\u6897\uff1f]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fjelcs8kw8g305i05gjri.gif\",\n" +
            "    \"groupTitle\": \"\u4f60\u5f88\u5f31\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/jiayuyin.html\",\n" +
            "    \"groupName\": \"\u5047\u8bed\u97f3\u8868\u60c5\u5305 [\u5047\u8bed\u97f31\u81f39]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fjelcp7fxog305602cdfl.gif\",\n" +
            "    \"groupTitle\": \"\u5047\u8bed\u97f3\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/wugongzhaoshi.html\",\n" +
            "    \"groupName\": \"\u6b66\u529f\u62db\u5f0f\u8868\u60c5\u5305 [\u6211\u5df2\u770b\u7a7f\u4e86\u4f60\u7684\u62db\u6570]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1firvn5g0avg308c08c0t5.gif\",\n" +
            "    \"groupTitle\": \"\u6b66\u529f\u62db\u5f0f\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/qqjiahongbao.html\",\n" +
            "    \"groupName\": \"QQ\u5047\u7ea2\u5305\u8868\u60c5\u5305 [\u65e0\u8bba\u4f60\u600e\u4e48\u70b9\u90fd\u6253\u4e0d\u5f00]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1firvmxber8g307v08wwfd.gif\",\n" +
            "    \"groupTitle\": \"QQ\u5047\u7ea2\u5305\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/xiaoxiannan.html\",\n" +
            "    \"groupName\": \"\u5c0f\u4ed9\u7537\u8868\u60c5\u5305 [\u5c0f\u4ed9\u7537\u4e13\u5c5e\u996e\u6599]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fh1dlf87mlg30j60j6q4v.gif\",\n" +
            "    \"groupTitle\": \"\u5c0f\u4ed9\u7537\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/turan.html\",\n" +
            "    \"groupName\": \"\u7a81\u7136\u7cfb\u5217\u8868\u60c5\u5305[\u7a81\u7136\u65e5\u5b50\u6ca1\u53d1\u8fc7]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fh1dluxen7g301y023jr6.gif\",\n" +
            "    \"groupTitle\": \"\u7a81\u7136\u7cfb\u5217\u8868\u60c5\u5305\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/huaiyouzhezhongcaozuo.html\",\n" +
            "    \"groupName\": \"\u8fd8\u6709\u8fd9\u79cd\u64cd\u4f5c\u8868\u60c5\u5305 [\u5c31\u662f\u6709\u8fd9\u79cd\u64cd\u4f5c \u51fa\u6765\u64cd\u4f5c\u7ed9\u4f60\u770b]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fgxlbwoogvg303i02sdfu.gif\",\n" +
            "    \"groupTitle\": \"\u8fd8\u6709\u8fd9\u79cd\u64cd\u4f5c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/feizhai-2.html\",\n" +
            "    \"groupName\": \"\u80a5\u5b85\u8868\u60c5\u5305 [\u5f00\u5fc3\u7684\u50cf\u4e2a\u4e09\u767e\u65a4\u7684\u80d6\u7eb8]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fguegiphxwg306y06yt8p.gif\",\n" +
            "    \"groupTitle\": \"\u80a5\u5b85\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/bizui.html\",\n" +
            "    \"groupName\": \"\u95ed\u5634\u8868\u60c5\u5305 [\u9002\u5f53\u7684\u95ed\u5634\u8ba9\u4e16\u754c\u66f4\u7f8e\u597d]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fg6261s1fug30j60fvdhq.gif\",\n" +
            "    \"groupTitle\": \"\u95ed\u5634\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/jinggao.html\",\n" +
            "    \"groupName\": \"\u8b66\u544a\u8868\u60c5\u5305 [\u6cf0\u62f3\u3001\u548f\u6625\u62f3\u3001\u539f\u5b50\u5f39\u8b66\u544a]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fg626tfkwvg306806zq3c.gif\",\n" +
            "    \"groupTitle\": \"\u8b66\u544a\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/meiqian.html\",\n" +
            "    \"groupName\": \"\u6ca1\u94b1\u8868\u60c5\u5305 [\u4e94\u5757\u94b1\u4ee5\u4e0a\u7684\u6d3b\u52a8\u90fd\u522b\u627e\u6211\uff01]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fftexcvvarg308c08c74t.gif\",\n" +
            "    \"groupTitle\": \"\u6ca1\u94b1\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/40michangdao.html\",\n" +
            "    \"groupName\": \"40\u7c73\u957f\u5200\u8868\u60c5\u5305 [\u6211\u5141\u8bb8\u4f60\u5148\u8dd139\u7c73]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1ffosbbdb2kg30g40g4myb.gif\",\n" +
            "    \"groupTitle\": \"40\u7c73\u957f\u5200\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/chunwenzi.html\",\n" +
            "    \"groupName\": \"\u7eaf\u6587\u5b57\u6697\u8bed\u8868\u60c5\u5305 [\u5047\u88c5\u4e0d\u5728 you pi kuai fang]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/005LQqKVgy1fezbk5oekej306y02b748.gif\",\n" +
            "    \"groupTitle\": \"\u7eaf\u6587\u5b57\u6697\u8bed\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/meixiangdaoba.html\",\n" +
            "    \"groupName\": \"\u6ca1\u60f3\u5230\u5427\u8868\u60c5\u5305 [\u60ca\u4e0d\u60ca\u559c\uff01\u610f\u4e0d\u610f\u5916\uff01]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fex00mef8hg308c08cdfw.gif\",\n" +
            "    \"groupTitle\": \"\u6ca1\u60f3\u5230\u5427\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/weixiaozhongtouluzhou.html\",\n" +
            "    \"groupName\": \"\u5fae\u7b11\u4e2d\u900f\u9732\u7740\u8868\u60c5\u5305 [\u5fae\u7b11\u4e2d\u900f\u9732\u7740\u5988\u5356\u6279]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fes2g6a6m5g30j60h8q4o.gif\",\n" +
            "    \"groupTitle\": \"\u5fae\u7b11\u4e2d\u900f\u9732\u7740\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/heiyanquanaoye.html\",\n" +
            "    \"groupName\": \"\u9ed1\u773c\u5708\u71ac\u591c\u8868\u60c5\u5305 [\u591c\u592a\u7f8e \u5c3d\u7ba1\u5728\u5371\u9669\u603b\u6709\u4eba\u9ed1\u7740\u773c\u7736\u4fee\u7740\u4ed9]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fes2for6img308c08c0sp.gif\",\n" +
            "    \"groupTitle\": \"\u9ed1\u773c\u5708\u71ac\u591c\u8868\u60c5\u5305 \"\n" +
            "  }, \n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/shanxiayan.html\",\n" +
            "    \"groupName\": \"\u95ea\u778e\u773c\u8868\u60c5\u5305 [\u4eae\u778e\u6211\u7684\u5361\u59ff\u5170\u5927\u773c\u775b]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1febw06bo3rg306x06yq76.gif\",\n" +
            "    \"groupTitle\": \"\u95ea\u778e\u773c\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/caosuiliaoxin.html\",\n" +
            "    \"groupName\": \"\u64cd\u788e\u4e86\u5fc3\u8868\u60c5\u5305 [\u66ff\u4f60\u64cd\u5fc3 \u7b49\u4e8e\u767d\u64cd\u5fc3]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1febw0j4oyqg30b10cdwev.gif\",\n" +
            "    \"groupTitle\": \"\u64cd\u788e\u4e86\u5fc3\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/tixiadengzi.html\",\n" +
            "    \"groupName\": \"\u9ebb\u70e6\u5e2e\u6211\u8e22\u4e0b\u51f3\u5b50\u8868\u60c5\u5305 [\u8349\u6ce5\u9a6c\u771f\u8e22\u554a\uff1f\u5367\u69fd\u5feb\u6551\u6211]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1febvybham5g3082082glr.gif\",\n" +
            "    \"groupTitle\": \"\u9ebb\u70e6\u5e2e\u6211\u8e22\u4e0b\u51f3\u5b50\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/lvmaozi.html\",\n" +
            "    \"groupName\": \"\u7eff\u5e3d\u5b50\u8868\u60c5\u5305 [\u95ed\u5634 \u522b\u778e\u8bf4 \u6211\u4eec\u662f\u76f8\u7231\u7684]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fe8qg2xj9jg308d0b1755.gif\",\n" +
            "    \"groupTitle\": \"\u7eff\u5e3d\u5b50\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/anweiren.html\",\n" +
            "    \"groupName\": \"\u5b89\u6170\u4eba\u7684\u8868\u60c5\u5305 [\u80d6\u6ca1\u5173\u7cfb \u81f3\u5c11\u4f60\u957f\u7684\u4e11\u554a]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fe8qfnndjog30g40g40uh.gif\",\n" +
            "    \"groupTitle\": \"\u5b89\u6170\u4eba\u7684\u8868\u60c5\u5305 \"\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupLink\": \"http://www.bbsnet.com/emojiyurenjie.html\",\n" +
            "    \"groupName\": \"emoji\u611a\u4eba\u8282\u8868\u60c5\u5305 [\u5e74\u8f7b\u4eba\u4e0d\u8981\u8001\u662f\u4e00\u6210\u4e0d\u53d8\u7684\u5957\u8def]\",\n" +
            "    \"groupPath\": \"http://wx4.sinaimg.cn/mw690/006HJgYYgy1fe7i50fpq0g30c80b93z0.gif\",\n" +
            "    \"groupTitle\": \"emoji\u611a\u4eba\u8282\u8868\u60c5\u5305 \"\n" +
            "  }\n" +
            "]";
    /**
     * JSON object with a numeric status and a list array, again with compiler-resolved escapes.
     * Each list element has a numeric out_id and an image_url string; only the later elements also
     * carry a desc string, so any reader must treat desc as optional and absent from the earlier
     * ones. out_id is a bare number, not a quoted string, so a model that stores it as text needs
     * a conversion. Separators alternate between a comma with a space and a bare comma, and one
     * entry starts on its own line; all of these are valid JSON layout.
     */
    public static final String DATA_JSON = "{\n" +
            "\t\"status\": 1,\n" +
            "\t\"list\": [{\n" +
            "\t\t\t\"out_id\": 4202393,\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/9150e4e5jw1fcbr42p5i9g202s02sgnf.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 3908051,\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/6af89bc8gw1f8qjq04p61g204g048aa6.gif\"\n" +
            "\t\t},{\n" +
            "\t\t\t\"out_id\": 2137501,\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/6af89bc8gw1f8qqmnaizvg204404i0t1.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 1481913,\n" +
            "\t\t\t\"image_url\": \"https://ws3.sinaimg.cn/bmiddle/6af89bc8gw1f8sv9v0cdvg202s02s0sk.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 1020417,\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/6af89bc8gw1f8ox3ths9xg202s023jr6.gif\"\n" +
            "\t\t},{\n" +
            "\t\t\t\"out_id\": 9163219,\n" +
            "\t\t\t\"image_url\": \"https://ws3.sinaimg.cn/bmiddle/9150e4e5gy1fpqb28i8mrg206o06owem.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 8297664,\n" +
            "\t\t\t\"image_url\": \"https://ws3.sinaimg.cn/bmiddle/6af89bc8gw1f8qzm7fkn5g201y029gm9.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 8657953,\n" +
            "\t\t\t\"image_url\": \"https://ws3.sinaimg.cn/bmiddle/6af89bc8gw1f8qnypulkag201e01e0si.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 7489035,\n" +
            "\t\t\t\"image_url\": \"https://ws1.sinaimg.cn/bmiddle/6af89bc8gw1f8sy0olratg204l04k74p.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 8057894,\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/6af89bc8gw1f8qotz3sy6g200o00ot8s.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 5545279,\n" +
            "\t\t\t\"image_url\": \"https://ws1.sinaimg.cn/bmiddle/6af89bc8gw1f8qcr3hby7g202802sjvz.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 8668948,\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/9150e4e5gw1fbshdgzs9ng20b40b4zm8.gif\"\n" +
            "\t\t},{\n" +
            "\t\t\t\"out_id\": 8425604,\n" +
            "\t\t\t\"image_url\": \"https://ws1.sinaimg.cn/bmiddle/9150e4e5jw1fcc9gp7wxdg204e05ewhk.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 6394248,\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/6af89bc8gw1f8stzd794sg206f06pgmg.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 9983434,\n" +
            "\t\t\t\"image_url\": \"https://ws1.sinaimg.cn/bmiddle/6af89bc8gw1f8qb72qszlg202p030glo.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 7969561,\n" +
            "\t\t\t\"image_url\": \"https://ws3.sinaimg.cn/bmiddle/6af89bc8gw1f8oxx3kjzrg203k03kdiq.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 5530217,\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/9150e4e5ly1fjh4xl47scg206o06ot95.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 1186831,\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/9150e4e5ly1fkhludp1p7g20go0efdho.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 2477412,\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/9150e4e5ly1fl8qb039e2g200s00ra9v.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 3390182,\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/6af89bc8gw1f8qoyd9gq6g201c01cglh.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 2358921,\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/6af89bc8gw1f8qov3s64qg201c01emwy.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 2740844,\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/9150e4e5jw1fc5fyq319bg206o07v761.gif\"\n" +
            "\t\t}, \n" +
            "\t\t{\n" +
            "\t\t\t\"out_id\": 2125263,\n" +
            "\t\t\t\"desc\": \"\u8c22\u8c22\u8001\u677f\u7ea2\u5305\",\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/9150e4e5jw1fc4edv949ug209q09q18f.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 6883678,\n" +
            "\t\t\t\"desc\": \"\u8c22\u8c22\u5927\u4f6c\u7684\u7ea2\u5305\",\n" +
            "\t\t\t\"image_url\": \"https://ws3.sinaimg.cn/bmiddle/9150e4e5ly1fklmg2xw4kg2073073mx7.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 8472546,\n" +
            "\t\t\t\"desc\": \"\u8c22\u8c22\u8001\u677f(\u8d22\u795edoutula.com)\",\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/9150e4e5jw1fcbb07luudg206o082q3f.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 1101345,\n" +
            "\t\t\t\"desc\": \"\u62ff\u8d70\u4e0d\u8c22\",\n" +
            "\t\t\t\"image_url\": \"https://ws1.sinaimg.cn/bmiddle/9150e4e5ly1fkycfvx17ug206o06o0ss.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 7415494,\n" +
            "\t\t\t\"desc\": \"\u5168\u7fa4\u52a0\u6211!\u8c22\u8c22!\",\n" +
            "\t\t\t\"image_url\": \"https://ws1.sinaimg.cn/bmiddle/9150e4e5ly1fhf9cg6qgbg20d80c979q.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 8713169,\n" +
            "\t\t\t\"desc\": \"\u8bf7\u5c0a\u91cd\u6211\u7231\u8c46\u8c22\u8c22\",\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/9150e4e5ly1flngd8b0zag207g08c0ss.gif\"\n" +
            "\t\t},{\n" +
            "\t\t\t\"out_id\": 4661923,\n" +
            "\t\t\t\"desc\": \"\u8fd9\u4f4d\u7537\u6027\u8bf7\u95ed\u5634\u8c22\u8c22\",\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/9150e4e5ly1fo30a6xbrdg206o05l0sz.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 1320069,\n" +
            "\t\t\t\"desc\": \"\u8c22\u8c22.\u6211\u4e0d\u9700\u8981!(\u6254\u72d7)\",\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/6af89bc8gw1f8rdxewhnjg208c06mgmp.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 3361951,\n" +
            "\t\t\t\"desc\": \"\u6211\u73b0\u5728\u5f88\u751f\u6c14,\u8c22\u8c22\",\n" +
            "\t\t\t\"image_url\": \"https://ws3.sinaimg.cn/bmiddle/9150e4e5ly1fmqz3bez81g205v05p74i.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 1179578,\n" +
            "\t\t\t\"desc\": \"\u8c22\u8c22\u5b9d\u5b9d\u5566.\u7ed9\u4f60\u4e0b\u8dea\",\n" +
            "\t\t\t\"image_url\": \"https://ws3.sinaimg.cn/bmiddle/9150e4e5jw1fck4ekryz3g202s02sgls.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 1208149,\n" +
            "\t\t\t\"desc\": \"\u8c22\u8c22\u8001\u677f(\u4e00\u5806\u7248doutula.com)\",\n" +
            "\t\t\t\"image_url\": \"https://ws2.sinaimg.cn/bmiddle/9150e4e5jw1fc5fwuhkw6g20dw0dwwj5.gif\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"out_id\": 4396044,\n" +
            "\t\t\t\"desc\": \"\u95e8\u5728\u90a3\u8fb9\u4e0d\u7528\u8c22\",\n" +
            "\t\t\t\"image_url\": \"https://ws4.sinaimg.cn/bmiddle/9150e4e5ly1flmn6neeopg208c08c74p.gif\"\n" +
            "\t\t}\n" +
            "\t]\n" +
            "}";

    /**
     * Copies the file at oldPath to newPath byte for byte. If oldPath does not exist it returns
     * without touching newPath. Every exception, such as a missing parent folder for newPath or a
     * read error partway through, is caught and printed, so the caller gets no signal that the
     * copy failed, and a failure midway leaves a partly written newPath behind. downImage calls it
     * with the file Glide downloaded and a numbered name inside its target folder.
     */
    public static void copyFile(String oldPath, String newPath) {
        // This catch covers both the existence check and all stream work, so an exception from any
        // of them ends the method quietly instead of reaching the caller.
        try {
            // Running total of bytes copied, used only for the printed progress. It is an int, so
            // past Integer.MAX_VALUE bytes the printed total would wrap to a negative number; the
            // copied data is not affected.
            int bytesum = 0;
            // Holds the result of the latest read: a positive count of bytes placed at the start
            // of buffer, or -1 at end of stream. It is assigned inside the loop condition below.
            int byteread = 0;
            // Used only for the existence check; the streams are opened from the path strings
            // themselves, not from this object.
            File oldfile = new File(oldPath);
            // A missing source returns silently and creates no destination file. If the source
            // vanishes between this check and opening it, FileInputStream throws
            // FileNotFoundException, which the outer catch prints.
            if (oldfile.exists()) {
                // Opening the destination creates the file or truncates an existing one, so an
                // earlier file at newPath is replaced, not appended to. Both close on any failure.
                try (InputStream inStream = new FileInputStream(oldPath);
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    // Fixed-size chunk through which the whole file is streamed, so memory use
                    // stays at this buffer no matter how large the file is. For a 3000-byte source
                    // whose reads each fill the buffer, the loop moves 1444, 1444 and then 112
                    // bytes.
                    byte[] buffer = new byte[1444];
                    // read blocks until it has bytes, reaches the end (-1), or fails. The loop
                    // stops only on -1. A zero-length source returns -1 on the first call, yet the
                    // destination was already opened, so an empty file is still created at
                    // newPath.
                    while ((byteread = inStream.read(buffer)) != -1) {
                        // In the 3000-byte example the total becomes 1444, then 2888, then 3000.
                        bytesum += byteread;
                        // Prints the running total once per chunk, before that chunk is written,
                        // so a large file produces one output line for every 1444 bytes or fewer.
                        System.out.println(bytesum);
                        // Writes only byteread bytes, because the final read usually fills just
                        // part of buffer and the rest still holds bytes from the previous chunk;
                        // writing the whole buffer would append those stale bytes. In the example
                        // the last write is 112 bytes, not 1444.
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
        } catch (Exception e) {
            // The error is only printed; nothing is rethrown or returned, so downImage goes on to
            // its next group as if this copy had worked.
            e.printStackTrace();
        }
    }

    /**
     * Makes sure a folder exists at folderPath and returns the same string. Only the last path
     * element can be created; if its parent is missing, mkdir fails and nothing reports it. If
     * folderPath already names a regular file, the existence check passes and the method returns
     * without error, although the path is not a folder. The return value is the input in every
     * case, so it tells nothing about success.
     */
    public static String createDir(String folderPath) {
        // Catches exceptions from File or mkdir, such as a SecurityException when access is
        // refused, and still reaches the return below.
        try {
            // A null folderPath makes this constructor throw NullPointerException; the catch
            // prints it and the method then returns null.
            File file = new File(folderPath);
            // Creation is skipped when anything at all exists at the path, whether a folder or a
            // file.
            if (!file.exists()) {
                // mkdir returns false when it cannot create the folder, for example when the
                // parent is missing or the folder appeared in the meantime; that result is
                // ignored.
                file.mkdir();
            }
        } catch (Exception e) {
            // Printing is the only trace of the error; the caller still receives folderPath.
            e.printStackTrace();
        }
        // Because the argument comes back unchanged, the result can be passed straight into
        // another call, such as the dirPath parameter of downImage.
        return folderPath;
    }

    /**
     * Saves the image behind each group's groupPath into dirPath as numbered files, on a
     * background thread, and returns at once. The caller gets no completion signal and no error
     * report; files simply appear as each copy finishes. dirPath must already exist, since neither
     * this method nor copyFile creates folders. groups must stay unchanged while the thread runs,
     * because the thread iterates that same list object. Files already in dirPath under the same
     * numbered names are replaced.
     */
    public static void downImage(final Context context, final List<DoutuGroup> groups, final String dirPath) {
        // Each call starts its own thread, so two calls with the same dirPath run side by side and
        // write the same numbered names, and whichever writes a name last wins. The blocking get
        // below would freeze the caller if it ran on the caller's thread, which is why the loop
        // runs here.
        new Thread(new Runnable() {
            // Runs once on the new thread. Any exception other than the two caught below ends the
            // thread and skips every remaining group.
            @Override
            public void run() {
                // Position counter for file names. It is local to this run, so every call numbers
                // its files from 1 again.
                int index = 0;
                // Groups are handled one at a time in list order; each download must finish or
                // fail before the next begins. An empty list starts and ends the thread without
                // touching dirPath.
                for (DoutuGroup group : groups) {
                    // Incremented before the download, so names start at 1 and follow list
                    // position even when a download fails: with three groups where the second
                    // fails, files 1 and 3 are written and no file 2 is.
                    index++;
                    // Only the two checked exceptions of get are caught for each group, so one
                    // failed download is skipped and the loop continues with the next.
                    try {
                        // download asks Glide for the resource as a File, and SIZE_ORIGINAL on
                        // both sides requests it at its own size with no resizing. submit returns
                        // a future, and get blocks this thread until the file is ready or throws.
                        // The returned file sits in Glide's own cache, which can evict it later,
                        // so its bytes are copied out to a stable name under dirPath.
                        File file = Glide.with(context)
                                .download(group.getGroupPath())
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                        // Picks the extension by looking for ".gif" anywhere in the address,
                        // case-sensitively, not only at its end. An address ending in ".gif" gives
                        // index.gif; one ending in ".jpg" or ".GIF" takes the .png branch. The
                        // choice depends on the address text alone, not on the downloaded bytes.
                        if (group.getGroupPath().contains(".gif")) {
                            // For the first group with a GIF address and a dirPath of /data/out,
                            // this writes /data/out/1.gif. A dirPath ending in a slash gives a
                            // doubled separator, which the file system accepts as one.
                            copyFile(file.getAbsolutePath(), dirPath + "/" + index + ".gif");
                        } else {
                            // Every address without ".gif" is saved under a .png name. copyFile
                            // copies bytes without conversion, so the file keeps whatever format
                            // the download had, and only its name ends in .png.
                            copyFile(file.getAbsolutePath(), dirPath + "/" + index + ".png");
                        }
                    } catch (InterruptedException e) {
                        // Thrown when this thread is interrupted while waiting in get. The
                        // exception is printed and the loop moves on to the next group rather than
                        // ending.
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        // Wraps a failed load such as a network or decode error. The group is
                        // skipped, its index number stays unused, and copyFile is not called for
                        // it.
                        e.printStackTrace();
                    }
                }

            }
        }).start();

    }


}
