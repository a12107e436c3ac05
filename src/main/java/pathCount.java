import Jama.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class pathCount {

    /**
     * counting(mat, source, destination):
     * @return int
     */
    static int counting(int[][] mat, int src, int des){

        int count=0;

        if(src==des){
            System.out.println("source=destination??");
            return 0;
        }

        // There is no visited set, so this terminates only if the matrix describes an acyclic
        // graph.
        for(int i=0; i<mat[0].length; i++){

            if(mat[src][i]==1 && i==des) count++;
            if(mat[src][i]==1 && i!=des) count += counting(mat,i,des);
        }
        return count;
    }


    /**
     * An helpful function to eliminate
     * the i'th row of the boundary matrix.
     */
    static int[][] deleteRow(int[][] matrix, int row) {
        int[][] deletedMatrix = new int[matrix.length - 1][matrix[0].length];

        for (int j = 0; j < matrix[0].length; j++)
            for (int i = 0; i < row; i++) deletedMatrix[i][j] = matrix[i][j];

        for (int j = 0; j < matrix[0].length; j++)
            for (int i = row; i < matrix.length - 1; i++) deletedMatrix[i][j] = matrix[i + 1][j];

        return deletedMatrix;
    }
    /**
     * An helpful function to eliminate
     * the i'th column of the boundary matrix.
     */
    static int[][] deleteColumn(int[][] matrix, int column) {
        int[][] deletedMatrix = new int[matrix.length][matrix[0].length - 1];

        for (int i = 0; i < matrix.length; i++)
            for (int j = 0; j < column; j++) deletedMatrix[i][j] = matrix[i][j];

        for (int i = 0; i < matrix.length; i++)
            for (int j = column; j < matrix[0].length - 1; j++) deletedMatrix[i][j] = matrix[i][j + 1];

        return deletedMatrix;
    }


    /**
     * A function that allowed
     * you can find the dimension
     * of an incidence matrix.
     */
    static int[] sizeMatrixFile(String fileName) throws FileNotFoundException {

        int[] size=new int[2];
        Scanner scan = new Scanner(new File(fileName));
        while(scan.hasNext()){
            size[1]++;
            scan.next();
        }
        scan.close();

        Scanner scan1 = new Scanner(new File(fileName));
        while(scan1.hasNextLine()){
            size[0]++;
            scan1.nextLine();
        }
        scan1.close();

        // Columns are total tokens divided by lines, e.g. 12 tokens on 3 lines gives a 3x4 size; a
        // trailing blank line would also count as a line.
        size[1]/=size[0];

        return size;

    }

    /**
     * The function that allows us
     * to obtain the p value from
     * the possibility matrix.
     */
    static int pathBoundary(int[][] boundMat, int Row, int Col, int counter)// p(x,y): 0 for an even number of paths, 1 for an odd number of paths
    {
        int p = 0;
        //\partial (x,y)
        if (counter != 0) {
            for (int j = 0; j < boundMat[0].length; j++) {
                //arrow(y,*),*-> or *<-
                if (boundMat[Row][j] == 1) {
                    if (j != Col) {
                        for (int i = 0; i < boundMat.length; i++) {

                            // A -1 in column j marks row i as the other end of the step; the
                            // parity from i onward is added.
                            if (boundMat[i][j] == -1) {
                                //(y,x)
                                p += pathBoundary(boundMat, i, Col, counter - 1);// p(x,z)
                            }
                        }//: int i
                    } else//<-->
                    {
                        p += 1;
                        counter = 0;
                    }
                }
            }
        }
        // p never goes negative, so the result is always 0 or 1, the parity of the paths found.
        p = p % 2;
        return p;
    }


    /**
     * The "boundary matrix" function
     * defined in the txt file.
     */
    static int[][] readMatrix(String filename) throws FileNotFoundException {

        int[] size = sizeMatrixFile(filename);

        int[][] mat = new int[size[0]][size[1]];

        Scanner scan = new Scanner(new File(filename));
        for (int i = 0; i < mat.length; i++)
            for (int j = 0; j < mat[0].length; j++) {
                // Values are truncated to int and then made non-negative, so the file must hold at
                // least rows*cols numeric tokens.
                mat[i][j] = (int) scan.nextDouble();
                if(mat[i][j]<0) mat[i][j]*=(-1);
            }
        scan.close();
        return mat;

    }

    /**
     * The main method that sends
     * information to the terminal.
     */
    public static void main(String[] args) throws FileNotFoundException, IOException {

        String[] Boundary = new String[sizeMatrixFile(args[0])[0]];
        Scanner files = new Scanner(new File(args[0]));
        for (int i = 0; i < Boundary.length; i++) {
            Boundary[i] = files.nextLine();
        }
        files.close();

        String[] critBoundary;
        critBoundary = new String[Boundary.length];
        for (int i = 0; i < Boundary.length; i++) {
            critBoundary[i] = "criticalBundary" + (i + 1) + ".txt";
        }

        String[] vectorsName;
        // This has one more name than Boundary because step k reads both N(k) and N(k+1).
        vectorsName = new String[Boundary.length + 1];
        for (int i = 0; i < Boundary.length + 1; i++) {
            vectorsName[i] = "N" + i + ".txt";
        }

        File fileTemp;
        // Old outputs are removed first because the writers below open in append mode.
        for (int k = 0; k < critBoundary.length; k++) {
            try {
                fileTemp = new File(critBoundary[k]);
                if (fileTemp.exists()) {
                    fileTemp.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // c carries the critical-column count minus the rank from step k-1, and it is used in
        // place of the row count when k>0.
        int c = 0;
        for(int k = 0; k<critBoundary.length; k++)
        {
            List<Integer> rowCounter= new ArrayList<Integer>();  //Delta1
            List<Integer> colCounter= new ArrayList<Integer>();  //Delta
            int[] n0;// vec:delta k+1
            int[] n1;// vec:delta k
            // The array is sized from the token count, but only as many entries are read as delta1
            // has rows.
            n0 = new int[sizeMatrixFile(vectorsName[k])[1]];
            n1 = new int[sizeMatrixFile(vectorsName[k+1])[1]];
            Scanner scanFirst = new Scanner(new File(vectorsName[k]));
            Scanner scanSecond = new Scanner(new File(vectorsName[k+1]));
            PrintWriter outn = new PrintWriter(new FileWriter(critBoundary[k], true));
            int[][] delta1 = readMatrix(Boundary[k]);
            boolean n0Controller=false;
            //text n0
            for (int i = 0; i < delta1.length; i++) {
                n0[i] = scanFirst.nextInt();
                if(n0[i]==0)n0Controller=true;
            }
            scanFirst.close();
            boolean n1Controller=false;
            for (int i = 0; i < delta1[0].length; i++) {
                n1[i] = scanSecond.nextInt(); //txt file
                if(n1[i]==0)n1Controller=true;
            }
            scanSecond.close();
            //n0
            int p=0;
            for(int i=0; i<n0.length;i++){
                // p counts rows already deleted, so i-p is this row's index in the shrunken
                // matrix; q plays the same role for columns.
                if(n0[i]==0) rowCounter.add(i-p); //position = i-p
                // Rows are processed before any column is deleted, so the 1-based column in a
                // negative n0 entry still refers to the original column order.
                if(n0[i]<0) delta1[i-p][(-n0[i])-1]*=(-1);
                if(n0[i]>0) {delta1=deleteRow(delta1,i-p); p++;}
            }
            //After this step, a copy of the boundary matrix containing only the letters "N" has been created.
            //n1
            int q=0;
            // A zero marks a kept critical column, a negative value drops the column, and a
            // positive value keeps it without listing it.
            for(int i=0; i < n1.length;i++){
                if(n1[i]==0) colCounter.add(i-q);
                if(n1[i]<0) {delta1=deleteColumn(delta1,i-q); q++;}
            }

            // A list has been defined containing the vertices whose boundary is the critical point.
            // These areas can be read as points in the line (K=0,1,2,....,dm) in the graphs.

            double [][] array = new double[rowCounter.size()][colCounter.size()];

            for(int i=0 ; i<rowCounter.size();i++){
                for(int j=0;j<colCounter.size();j++)
                { outn.print( pathBoundary(delta1,rowCounter.get(i),colCounter.get(j), delta1.length+delta1[0].length)+ " ");
                    // The depth limit is rows plus columns of the reduced matrix.
                    array[i][j]=pathBoundary(delta1,rowCounter.get(i),colCounter.get(j), delta1.length+delta1[0].length);}
                outn.println();}
            outn.close();
            // With no critical cell on one side the critical matrix is empty and its rank is 0.
            int rank = (n0Controller && n1Controller) ? new Matrix(array).rank() : 0;

            if(k==0) System.out.println("Beta("+ k  + ")=" + (rowCounter.size()-rank));
            else System.out.println("Beta(" + k + ")=" + (c-rank));
            c = colCounter.size()-rank;
        }

    }
}
